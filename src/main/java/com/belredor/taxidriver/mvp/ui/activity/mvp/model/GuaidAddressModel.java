/*
 * Data source for the GuaidAddress screen. Each method obtains the AllService Retrofit interface
 * from the inherited mRepositoryManager and returns the service's Observable unchanged. Both
 * requests send a fixed action name and the id from SudiApplication.getResult().getAuthUserId().
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.GuaidAddressContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GuaidAddressModel extends BaseModel implements GuaidAddressContract.Model {
    @Inject
    public GuaidAddressModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        // The base class keeps the repository manager as mRepositoryManager, which both service
        // calls rely on.
        super(repositoryManager);
        mGson = gson;
        mApplication = application;

    }

    @Override
    public void onDestroy() {
        // Releases the Gson and Application references, so the model holds no Application once it
        // is destroyed.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseJson<PassengerResult>> load(String order_id, String passenger_id) {
        // The ids arrive as order then passenger, but the service call receives passenger_id
        // before order_id. The user id is looked up at call time.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getOrderDetail("get_order_detail", SudiApplication.getResult().getAuthUserId(), passenger_id, order_id);
    }

    @Override
    public Observable<BaseJson<CurrentOrder>> loadList() {
        // Needs no screen arguments. The user id is read on each call, not captured at
        // construction.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getCurOrderList("get_cur_order_list", SudiApplication.getResult().getAuthUserId());
    }

    private Gson mGson;
    private Application mApplication;


}
