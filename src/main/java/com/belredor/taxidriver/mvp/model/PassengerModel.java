/*
 * Network calls for one passenger order as seen by the driver: loading its detail, accepting or
 * refusing it, changing the driver or user price, resetting the price and refreshing its state.
 * Each method gets the AllService Retrofit proxy from the inherited repository manager. It passes
 * a fixed action string naming the remote operation along with getAuthUserId() read from
 * SudiApplication.getResult() at call time. It returns the Observable without subscribing, so no
 * request is made until the caller subscribes. getResult() is dereferenced with no null check, so
 * it must hold a result before any of these methods runs.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.PassengerContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PassengerModel extends BaseModel implements PassengerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PassengerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Base cleanup runs first, then both references are dropped so the model no longer holds the
     * Application or Gson after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service takes orderId before userId, the reverse of this method's parameters; keep this
     * mapping if either signature changes.
     */
    @Override
    public Observable<BaseJson<PassengerResult>> load(String userId, String orderId) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).getOrderDetail("get_order_detail", SudiApplication.getResult().getAuthUserId(), orderId, userId);
    }

    /**
     * Again the arguments are swapped on the way through: the service receives userId and then
     * orderId.
     */
    @Override
    public Observable<BaseJson> acceptOrder(String orderId, String userId) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).driverAcceptOrder("driver_accept_order", SudiApplication.getResult().getAuthUserId(), userId, orderId);
    }

    @Override
    public Observable<BaseJson> modifyDriverPrice(String price, String orderId) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).modifyDriverPrice("modify_driver_price", SudiApplication.getResult().getAuthUserId(), orderId, price);
    }

    @Override
    public Observable<BaseJson> modifyUserPrice(String price, String orderId) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).modifyUserPrice("modify_user_price", SudiApplication.getResult().getAuthUserId(), orderId, price);
    }

    @Override
    public Observable<BaseJson> resetPrice(String orderId) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).resetPrice("reset_order_price", SudiApplication.getResult().getAuthUserId(), orderId);
    }

    /**
     * Unlike its siblings, this call passes the auth user id last, after orderId and state.
     */
    @Override
    public Observable<BaseJson> refreshNative(String orderId, String state) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).refreshNative("refresh_native", orderId, state, SudiApplication.getResult().getAuthUserId());
    }

    @Override
    public Observable<BaseJson> refuseOrder(String orderId, String refuseId, String reason) {
        // The result is read once into a local and used only for its auth user id; the service
        // order is reason, refuseId, then orderId.
        LoginResult loginResult = SudiApplication.getResult();
        return mRepositoryManager.obtainRetrofitService(AllService.class).driverRefuseOrder("driver_refuse_order", loginResult.getAuthUserId(), reason, refuseId, orderId);
    }
}
