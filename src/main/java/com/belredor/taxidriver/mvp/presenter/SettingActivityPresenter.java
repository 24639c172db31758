/*
 * Settings-screen presenter that sends four server requests through the injected model: reading
 * and changing the WeChat binding of the account, and cancelling the driver account. Each request
 * runs on the IO scheduler, is retried on error, delivers its result on the main thread and is
 * bound to the view's lifecycle. Failures that survive the retries go to the shared
 * RxErrorHandler. Results reach the user as toasts and log lines. The binding query is the
 * exception: it sends its true/false result over EventBus under the tag "bangdingState".
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.SettingActivityContract;
import com.belredor.taxidriver.mvp.contract.WxBindingResult;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.wxapi.WXErrorInfo;
import com.belredor.taxidriver.wxapi.WXUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@ActivityScope
public class SettingActivityPresenter extends BasePresenter<SettingActivityContract.Model,SettingActivityContract.View>{
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private SettingActivityPresenter presenter;
    /**
     * Result of the most recent binding query. It starts as false and is replaced on every
     * successful queryBangdingState response before it is posted over EventBus.
     */
    private Boolean bangdingState;
    @Inject
    public SettingActivityPresenter(SettingActivityContract.Model model, SettingActivityContract.View rootView
            ,RxErrorHandler handler, Application application,ImageLoader imageLoader,AppManager appManager) {
        super(model, rootView);
        this.presenter = this;
        this.bangdingState = false;
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the presenter stops holding the application, error handler
        // and helper objects once the activity's component is torn down; the request methods must
        // not be called after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     *  绑定状态的信息查询接口
     */
    public void queryBangdingState(String user_id,String user_password){
        // Sends the user id and password to the binding query. RetryWithDelay(3, 2) resubscribes
        // up to 3 times, 2 seconds apart, before the error reaches mErrorHandler. bindToLifecycle
        // stops delivery once the view is gone, so onNext never runs against a destroyed screen.
        mModel.getWxBinding(user_id,user_password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<WxBindingResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WxBindingResult> baseJson) {
                        Log.e(TAG, "绑定状态: "+baseJson.getData());
                        // A non-null awbUserId in the response counts as bound. Both branches post
                        // under the same "bangdingState" tag, so subscribers to that tag receive
                        // either true or false on every successful response.
                        if(baseJson.getData().getAwbUserId()!=null){
                           bangdingState =true;
                            EventBus.getDefault().post(bangdingState,"bangdingState");
                        }else {

                            bangdingState =false;
                            EventBus.getDefault().post(bangdingState,"bangdingState");
                        }
                        Log.e(TAG, "onNext绑定状态: "+baseJson);

                    }
                });
    }
    /**
     *  解除微信绑定的信息查询接口
     */
    public void deleteWxBinding( String open_id){
        // Removes the binding for the given open id. The outcome is shown only as a toast and a
        // log line; no view callback or state change follows.
        mModel.deleteWxBinding(open_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<WXErrorInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WXErrorInfo> baseJson) {

                        // Success is judged by the message text being exactly "success", not by
                        // the response code. Any other message is appended to the failure toast,
                        // e.g. msg "expired" gives "操作失败expired".
                        if(baseJson.getMsg().equals("success")){
                            Config.Toast("解除绑定成功");
                            Log.e(TAG, "解除绑定成功: ");
                        }else {
                            Config.Toast("操作失败"+baseJson.getMsg());
                            Log.e(TAG, "解除绑定失败: "+baseJson.getData());
                        }
                    }
                });
    }
    /**
     *    注销
     */

    public  void driverCancel(){
        // Logs the stored user id before the request, so the log shows which account the cancel
        // was sent for.
        Config.showLog(TAG,String.format("注销前：userId:%S",Config.sp.getAuthUserId()));
        // With no model the method shows a toast and returns, and no request is made.
        if(mModel ==null){
            Toast.makeText(mApplication.getApplicationContext(),"注册失败，请稍后重试",Toast.LENGTH_SHORT).show();
            return ;
        }
        // Sends the user id and access token stored in Config.sp. The loading indicator is shown
        // on subscribe and hidden in doAfterTerminate, so it is hidden after both success and
        // error.
        mModel.driverCancel(Config.sp.getAuthUserId(),Config.sp.getAccessToken())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson basejson) {
                        // Response codes map to outcomes: "1" success, "0" failure with the
                        // expired-token message, "2" plain failure. Any other code matches no
                        // case, so nothing is shown or logged.
                        switch (basejson.getCode()) {
                            case "1":
                                Config.Toast("注销成功");
                                Config.showLog(TAG, String.format("注销成功：userId:%S，basejson：%S", Config.sp.getAuthUserId(), basejson));
                                break;
                            case "0":
                                Config.Toast("注销失败，令牌过期了");
                                Config.showLog(TAG, String.format("注销失败：userId:%S，basejson：%S", Config.sp.getAuthUserId(), basejson));
                                break;
                            case "2":
                                Config.Toast("注销失败");
                                Config.showLog(TAG,String.format("注销失败：userId:%S，basejson：%S",Config.sp.getAuthUserId(),basejson));
                                break;
                        }
                    }

                });

    }
    /**
     *
     *  绑定微信
     */

    public void addWxBinding(WXUserInfo userInfo){

                    // Copies the WeChat profile fields into the binding request. The int sex is
                    // turned into a string by appending "", and the ninth argument is always null.
                    mModel.addWxBinding(userInfo.getOpenid(),userInfo.getAuthUserId(),userInfo.getNickname(),userInfo.getSex()+"",userInfo.getProvince(),
                            userInfo.getCity(),userInfo.getCountry(),userInfo.getHeadimgurl(),null,userInfo.getUnionid())
                            .subscribeOn(Schedulers.io())
                            .retryWhen(new RetryWithDelay(3, 2))
                            .doOnSubscribe(disposable -> {
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterTerminate(() -> {
                            })
                            .compose(RxUtils.bindToLifecycle(mRootView))
                            .subscribe(new ErrorHandleSubscriber<BaseJson<WxBindingResult>>(mErrorHandler) {
                                @Override
                                public void onNext(BaseJson<WxBindingResult> baseJson) {

                                    // Same success test as deleteWxBinding: an exact "success"
                                    // message, with any other message shown in the failure toast.
                                    if(baseJson.getMsg().equals("success")){
                                        Config.Toast("绑定成功");
                                        Log.e(TAG, "onNext绑定成功: "+baseJson.getData());
                                    }else {
                                        Config.Toast("操作失败"+baseJson.getMsg());
                                        Log.e(TAG, "绑定失败: "+baseJson.getData());
                                    }
                                }
                            });
    }



}
