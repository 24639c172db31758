/*
 * Requests one page of integral detail records for the logged-in user through AllService, sending
 * page number, page size and businessType. onDestroy clears its Gson and Application references.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.IntegralDetailContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.IntegralDetailResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class IntegralDetailModel extends BaseModel implements IntegralDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public IntegralDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Drops both references after the base teardown, so the model keeps neither once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<IntegralDetailResult>> load(int pageNum, int pageSize, int businessType) {

        // The user id comes from SudiApplication.getResult() at call time, so a login result must
        // exist. All three ints are forwarded unchanged, with no range check.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getIntegralDetail("get_integral_detail",
                        SudiApplication.getResult().getAuthUserId(),
                        pageNum,
                        pageSize,
                        businessType);
    }
}
