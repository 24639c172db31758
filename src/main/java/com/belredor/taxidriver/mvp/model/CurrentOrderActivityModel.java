/*
 * Issues the current-order network requests. Each method gets the AllService Retrofit interface
 * from the repository manager, passes a fixed action string first and then the auth user id from
 * SudiApplication.getResult(), and returns the Observable without subscribing. The user id is read
 * on every call, so a login result must be set before any of these methods runs.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.CurrentOrderActivityContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CodeUrl;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CurrentOrderActivityModel extends BaseModel implements CurrentOrderActivityContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public CurrentOrderActivityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears the Gson and Application references when the model is torn down, so it holds neither
     * afterward.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseJson<CurrentOrder>> load() {
        return mRepositoryManager.obtainRetrofitService(AllService.class).getCurOrderList("get_cur_order_list", SudiApplication.getResult().getAuthUserId());
    }

    /**
     * Watch the argument order: the service receives orderPeopleId before shouOrderNum, the
     * reverse of this method's parameters.
     */
    @Override
    public Observable<BaseJson> acceptOrder(String shouOrderNum, String orderPeopleId) {
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .driverAcceptOrder("driver_accept_order", SudiApplication.getResult().getAuthUserId(),orderPeopleId,shouOrderNum);
    }

    /**
     * The service receives user id, orderPeopleId, reason and then shouOrderNum, so the order
     * number moves from first place to last.
     */
    @Override
    public Observable<BaseJson> refuseOrder(String shouOrderNum, String reason, String orderPeopleId) {

        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .driverRefuseOrder("driver_refuse_order", SudiApplication.getResult().getAuthUserId(),orderPeopleId,reason,shouOrderNum);
    }

    /**
     * Unlike accept and refuse, the parameters keep their order here, and the response carries a
     * CodeUrl payload instead of a bare BaseJson.
     */
    @Override
    public Observable<BaseJson<CodeUrl>> sendOrderPay(String shouOrderNum, String payCode, String type) {
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .sendOrderPay("send_order_pay", SudiApplication.getResult().getAuthUserId(),shouOrderNum,payCode,type);
    }
}
