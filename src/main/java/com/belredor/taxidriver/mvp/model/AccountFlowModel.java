/*
 * Model for the account-flow page: it keeps Gson and Application from injection and turns each
 * paged load into one call on the shared AllService.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.AccountFlowContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.AccountFlowResult;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AccountFlowModel extends BaseModel implements AccountFlowContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AccountFlowModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Drops the Gson and Application references when the scope ends, so they must not be used
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Requires SudiApplication.getResult() to be non-null, since its auth user id is read
     * directly; the action name and the values curPage and pageSize go unchanged into the request.
     */
    @Override
    public Observable<BaseJson<AccountFlowResult>> load(int curPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getPayAccountDetail("get_pay_account_detail", SudiApplication.getResult().getAuthUserId(), curPage, pageSize);
    }
}
