/*
 * Drives the passenger order screen: it loads the order detail, resets or refreshes it, submits
 * surcharges, and accepts or refuses the order. Every request follows one pipeline: run on an io
 * thread, retry on error, show a loading indicator or dialog on subscribe, and switch to the main
 * thread for the reply. The indicator is hidden when the stream ends, and errors go to the
 * injected RxErrorHandler. A reply counts as successful only when its code equals "0". resetPrice
 * reloads the detail after success, and modifyAllPrice submits the user surcharge after the driver
 * surcharge, sharing allPriceMessage with modifyUserPrice.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.PassengerContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class PassengerPresenter extends BasePresenter<PassengerContract.Model, PassengerContract.View> {
    /**
     * Set from the driverOrderId of each load call.
     */
    private String thisDriverOrderId;
    /**
     * Driver surcharge message from the most recent modifyAllPrice, or null if its price did not parse.
     */
    private String allPriceMessage;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public PassengerPresenter(PassengerContract.Model model, PassengerContract.View rootView,
            RxErrorHandler mErrorHandler, Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mImageLoader = mImageLoader;
        this.mAppManager = mAppManager;
    }

    /**
     * Clears the injected references once the base class has torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void load(String orderId, String driverOrderId) {
        thisDriverOrderId = driverOrderId;
        // The request is retried 3 times, 2 seconds apart, before the error goes to mErrorHandler.
        // The loading indicator shows once per call because doOnSubscribe sits below retryWhen.
        mModel.load(orderId, thisDriverOrderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<PassengerResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PassengerResult> passengerResultBaseJson) {
                        UiUtils.SnackbarText(passengerResultBaseJson.getMsg());
                        // The message is shown for every reply, but the view is filled only on
                        // code "0". Any other code leaves the current detail unchanged.
                        if (passengerResultBaseJson.getCode().equals("0"))
                            mRootView.setResult(passengerResultBaseJson.getData().getOrderDetail());
                    }
                });
    }

    public void resetPrice(String orderId, String DriverOrderId) {
        // Only orderId is sent; DriverOrderId is kept for the reload after a successful reset.
        mModel.resetPrice(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showDialog("正在重置中"))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.dissMissDialog())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        if (o.getCode().equals("0")) {
                            Config.Toast("重置成功");
                            // Reloading with the same ids brings the reset prices into the view.
                            // This starts a second request, with its own loading indicator.
                            load(orderId, DriverOrderId);

                        } else
                            Config.Toast("重置失败" + o.getMsg());
                    }
                });
    }

    public void refreshNative(String orderId, String driverOrderId) {
        mModel.refreshNative(orderId, driverOrderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showDialog("刷新中"))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.dissMissDialog())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        // Both success and failure only toast; nothing is reloaded here.
                        if (o.getCode().equals("0")) {
                            Config.Toast("刷新成功");

                        } else
                            Config.Toast("刷新失败");
                    }
                });
    }

    /**
     * isAllSelect is true when called from modifyAllPrice, which shows the driver amount; a
     * successful request here then adds the highway amount to that message.
     * Passing false shows the single-surcharge message.
     */
    public void modifyUserPrice(String orderId,String raisePrice,Boolean isAllSelect) {
        // A dialog is shown on subscribe and dismissed when the stream ends.
        mModel.modifyUserPrice(orderId, raisePrice)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showDialog("提交金额中"))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.dissMissDialog())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    // Holds the price read by this subscriber. Each call creates its own
                    // subscriber, so the value does not carry over between calls.
                    private String aoRealPrice;

                    @Override
                    public void onNext(BaseJson o) {
                        // Hides the loading indicator as soon as a reply arrives, before
                        // doAfterTerminate dismisses the dialog.
                        mRootView.hideLoading();
                        if (o.getCode().equals("0")) {
                            // fastjson serializes the data object and org.json parses it again, so
                            // the price can be read by key without a typed entity.
                            String jsonString = JSON.toJSONString(o.getData());
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(jsonString);
                                // getString throws JSONException when aoRealPrice is missing,
                                // which skips setNewPrice. The surcharge message below still runs,
                                // because it depends only on the reply code.
                                aoRealPrice = jsonObject.getString("aoRealPrice");
                                mRootView.setNewPrice(aoRealPrice);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            Config.Toast(o.getMsg());
                        // On success with isAllSelect false and raisePrice "15", the view shows
                        // the highway line for 15. With isAllSelect true, that line is appended on
                        // a new line to allPriceMessage, and nothing is shown when allPriceMessage
                        // is null.
                        if (!isAllSelect && o.getCode().equals("0")){
                            mRootView.setPrice("您已成功增加高速费用"+raisePrice+"元");
                        } else if (allPriceMessage != null && o.getCode().equals("0")) {
                            mRootView.setPrice(allPriceMessage + "\n您已成功增加高速费用"+raisePrice+"元");
                        }
                    }
                });
    }

    public void modifyDriverPrice(String orderId, String raisePrice) {
        // Submits only the driver surcharge, with showLoading instead of a dialog.
        mModel.modifyDriverPrice(orderId, raisePrice)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    private String aoRealPrice;

                    @Override
                    public void onNext(BaseJson o) {
                        if (o.getCode().equals("0")) {
                            String jsonString = JSON.toJSONString(o.getData());
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(jsonString);
                                aoRealPrice = jsonObject.getString("aoRealPrice");
                                // The success message is set inside the try, so a reply without
                                // aoRealPrice shows neither the message nor the new price. For
                                // example, raisePrice "20" yields the driver surcharge line for
                                // 20.
                                mRootView.setPrice("您已成功增加超距费用"+raisePrice+"元");
                                mRootView.setNewPrice(aoRealPrice);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            Config.Toast(o.getMsg());
                    }
                });
    }

    public void modifyAllPrice(String orderId, String raisePriceDriver, String raisePriceUser) {
        // The driver surcharge is sent first, and the user surcharge goes out only from this
        // subscriber's onNext. The two requests therefore never overlap, and a driver reply with
        // any code other than "0" stops the chain.
        mModel.modifyDriverPrice(orderId, raisePriceDriver)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    private String aoRealPrice;

                    @Override
                    public void onNext(BaseJson o) {
                        if (o.getCode().equals("0")) {
                            String jsonString = JSON.toJSONString(o.getData());
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(jsonString);
                                aoRealPrice = jsonObject.getString("aoRealPrice");
                                mRootView.setNewPrice(aoRealPrice);
                                // The driver amount is shown now. modifyUserPrice, called with
                                // isAllSelect true, adds the highway amount once that request succeeds.
                                allPriceMessage = "您已成功增加超距费用"+raisePriceDriver+"元";
                                // With raisePriceDriver "30" and raisePriceUser "15", the view
                                // first shows the driver line for 30. After the user request
                                // succeeds, it shows that line plus a highway line for 15.
                                mRootView.setPrice(allPriceMessage);
                            } catch (JSONException e) {
                                // Clearing the message keeps modifyUserPrice from showing the text
                                // of an earlier call when this reply carried no price.
                                allPriceMessage = null;
                                e.printStackTrace();
                            }
                            // the user surcharge is submitted only after the driver surcharge succeeded
                            modifyUserPrice(orderId, raisePriceUser,true);
                        } else
                            Config.Toast(o.getMsg());

                    }
                });
    }

    /**
     * isAccept chooses between the accept and refuse requests; reason is sent only when refusing.
     */
    public void acceptOrRefuse(boolean isAccept, String orderId, String driverOrderId, String reason) {
        Observable<BaseJson> observable;
        if (isAccept) {
            observable = mModel.acceptOrder(orderId, driverOrderId);
        } else {
            observable = mModel.refuseOrder(orderId, driverOrderId, reason);
        }
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        // The server message is shown for every reply.
                        UiUtils.SnackbarText(o.getMsg());
                        if (o.getCode().equals("0")) {
                            Config.Toast(isAccept ? "接受订单成功！" : "拒绝订单成功！");
                            // On success, the current activity is finished via
                            // AppManager.getAppManager(); any other code leaves the screen open.
                            AppManager.getAppManager().finishActivity();
                        }
                    }
                });

    }

}
