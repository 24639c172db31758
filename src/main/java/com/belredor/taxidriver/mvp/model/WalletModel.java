/*
 * Reads the wallet balance of the logged-in user. getBalance takes the auth user id from
 * SudiApplication.getResult() and requests the pay account through AllService.getPayAccount with
 * the action name "get_pay_account". onDestroy releases the Gson and Application references after
 * base cleanup.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.WalletContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.Wallet;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WalletModel extends BaseModel implements WalletContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public WalletModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<Wallet>> getBalance() {
        // Looked up on each call, so the balance requested always belongs to the user logged in at
        // that moment; a null result throws a NullPointerException on the next line.
        LoginResult result = SudiApplication.getResult();
        return mRepositoryManager.obtainRetrofitService(AllService.class).getPayAccount("get_pay_account",result.getAuthUserId());
    }
}
