/*
 * Wraps four settings-screen requests. Each one obtains the AllService Retrofit client from the
 * repository manager and passes a fixed action name first. Together they remove and query the
 * WeChat binding for the logged-in user, add a binding from profile fields, and cancel an order by
 * id with a verification code. The two binding calls that need the user read the id from
 * SudiApplication.getResult() when invoked, while addWxBinding and driverCancel send only their
 * own arguments. onDestroy clears the Gson and Application references after base cleanup.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.SettingActivityContract;
import com.belredor.taxidriver.mvp.contract.WxBindingResult;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.wxapi.WXErrorInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingActivityModel extends BaseModel implements SettingActivityContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SettingActivityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<WXErrorInfo>> deleteWxBinding(String wxCode) {
        // A null SudiApplication.getResult() throws a NullPointerException here before any request
        // is built, rather than erroring through the Observable.
        return mRepositoryManager.obtainRetrofitService(AllService.class).deleteWxBinding("deleteWxBinding", SudiApplication.getResult().getAuthUserId());
    }

    @Override
    public Observable<BaseJson<WxBindingResult>> getWxBinding(String wxCode, String wxState) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).appWxBinding("getWxBinding", wxCode,SudiApplication.getResult().getAuthUserId());
    }

    @Override
    public Observable<BaseJson<WxBindingResult>> addWxBinding(String openId, String nickName, String headImgUrl, String wechatRemarks, String wechatName, String wechatCell, String province, String city, String vCode,String unionId) {
        // The fields follow the action name in exactly the order of this method's parameters, so
        // reordering either this signature or the service method without the other silently swaps
        // values sent to the server.
        return mRepositoryManager.obtainRetrofitService(AllService.class).addWxBinding("addWxBinding",openId,nickName,headImgUrl,wechatRemarks,
                wechatName,wechatCell,province,city,vCode,unionId);
    }

    @Override
    public Observable<BaseJson> driverCancel(String orderId, String vCode) {
        // The response is a raw BaseJson with no typed payload, so callers can read only the
        // envelope's own fields.
        return mRepositoryManager.obtainRetrofitService(AllService.class).driverCancel("driver_cancel",orderId,vCode);
    }
}
