/*
 * Supplies the home screen's requests as Observables built from the AllService Retrofit interface:
 * profile and index data, schedule start and stop, cash, message list, current orders, accepting a
 * same-city order, sending a message, driver state and logout. Each method passes a fixed action
 * string plus the auth user id held by SudiApplication, read at call time, and returns without
 * subscribing. loadUserInfo and loadIndexInfo return null instead of an Observable when
 * SudiApplication has no login result.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.HomeContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.DriverCash;
import com.belredor.taxidriver.mvp.model.entity.IndexResult;
import com.belredor.taxidriver.mvp.model.entity.LineResult;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.MessageResult;
import com.belredor.taxidriver.mvp.model.entity.UserResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseJson<UserResult>> loadUserInfo() {
        // With no login result the method returns null rather than an Observable, so callers must
        // check the result before subscribing.
        LoginResult loginResult = SudiApplication.getResult();
        if (loginResult == null)
            return null;
        return mRepositoryManager.obtainRetrofitService(AllService.class).getUserDetail("get_userDetail", loginResult.getAuthUserId());
    }

    @Override
    public Observable<BaseJson<IndexResult>> loadIndexInfo() {
        // Same null guard as loadUserInfo, with the same null return.
        LoginResult loginResult = SudiApplication.getResult();
        if (loginResult == null) {
            return null;
        }

        return mRepositoryManager.obtainRetrofitService(AllService
                .class).getIndex("get_index", loginResult.getAuthUserId());

    }

    /*开启排班*/
    @Override
    public Observable<BaseJson> startSchedule(String lineId) {
        // Sends the user id and then lineId. stopSchedule below needs no line.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .scheduleStart("schedule_start",
                        SudiApplication.getResultAuthUserId(),lineId);
    }

    /*结束排班*/
    @Override
    public Observable<BaseJson> stopSchedule() {
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .scheduleEnd("schedule_end",
                        SudiApplication.getResultAuthUserId());
    }

    @Override
    public Observable<BaseJson<DriverCash>> getDriverCash() {
        // The response carries a typed DriverCash payload for the current user id.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .driverCash("get_driver_cash",
                        SudiApplication.getResultAuthUserId());
    }

    @Override
    public Observable<BaseJson> loadSysMsg() {
        return null;
    }

    /*退出登录*/
    @Override
    public Observable<BaseJson> loginOut() {
        // Only sends the logout request; this method does not clear the stored login result.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .logout("login_out",
                        SudiApplication.getResultAuthUserId());
    }

    /*加载路线*/
    @Override
    public Observable<BaseJson<LineResult>> load() {
        // Reads the user id through getResult().getAuthUserId() with no null guard, unlike
        // loadUserInfo, so it assumes a login result exists.
        LoginResult loginResult = SudiApplication.getResult();
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getAvailableScheduleLine("get_available_schedule_line",
                        loginResult.getAuthUserId());
    }

    /*加载消息列表*/
    @Override
    public Observable<BaseJson<MessageResult>> load(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged; this method does no range check.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getMessageList("get_message_list",
                        SudiApplication.getResultAuthUserId(),
                        pageNum,
                        pageSize);
    }

    @Override
    public Observable<BaseJson<CurrentOrder>> loadCurrentOrder() {
        // Sends the same get_cur_order_list request as CurrentOrderActivityModel.load, so both
        // screens read the same order list.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getCurOrderList("get_cur_order_list",
                        SudiApplication.getResultAuthUserId());
    }

    @Override
    public Observable<BaseJson> receiveCityOrder(String orderNo) {
        // orderNo is sent right after the user id.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .receiveSameCity("receive_city_order",
                        SudiApplication.getResultAuthUserId(),orderNo);
    }

    @Override
    public Observable<BaseJson> appMessage(String range, String message, String from) {
        // range, message and from are forwarded in parameter order after the user id.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .appMessage("app_message",
                        SudiApplication.getResultAuthUserId(),range,message,from);
    }

    @Override
    public Observable<BaseJson> getDriverState() {
        // Returned as an untyped BaseJson, unlike the typed getters above.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getDriverState("get_driver_state",
                        SudiApplication.getResultAuthUserId());
    }
}
