/*
 * Drives the screen that lists lines and starts or ends a schedule on one of them, using the
 * contract's Model for network calls and its View for display. loadLines fetches the line list
 * once and keeps it in the lines field, so later calls redraw from that copy without a request.
 * startSchedule and stopSchedule each send one request; on a response code of "0" they play a
 * sound, update the route and time in Config.sp, and open the home screen through Config. All
 * three follow the same pattern: work on the io scheduler, up to three retries, results on the
 * main thread, and errors sent to the injected RxErrorHandler.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.PaySuccessContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Line;
import com.belredor.taxidriver.mvp.model.entity.LineResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.Model, PaySuccessContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Cache of the last successful line list; only loadLines fills it, and while it is non-empty
     * loadLines skips the network.
     */
    List<Line> lines = new ArrayList<>();

    @Inject
    public PaySuccessPresenter(PaySuccessContract.Model model, PaySuccessContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Shows lines from the cache when it has any, otherwise requests them; an empty server list
     * leaves the cache empty, so the next call requests again.
     */
    public void loadLines() {
        if (!MethodUtil.isEmpty(lines)) {
            mRootView.showLines(lines);
            return;
        }
        // When there is no model no request is made, and the view receives nothing.
        if (mModel == null) {
            return;
        }
        // RetryWithDelay(3, 2) resubscribes to the upstream request up to 3 times, 2 seconds
        // apart, before an error reaches ErrorHandleSubscriber.
        mModel.load()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<LineResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LineResult> json) {
                        // The server message is shown for every response, whether it succeeded or
                        // not.
                        UiUtils.SnackbarText(json.getMsg());
                        // Clearing before adding keeps the cache equal to the latest list instead
                        // of growing it.
                        if (json.getCode().equals("0")) {
                            lines.clear();
                            lines.addAll(json.getData().getLineList());
                            mRootView.showLines(lines);
                        }
                    }
                });
    }

    /**
     * Starts a schedule on the chosen line; a null line only shows a prompt and sends nothing.
     */
    public void startSchedule(final Line line) {
        if (line == null) {
            mRootView.showMessage("请选择线路");
            return;
        }
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the calling thread, while
        // hideLoading runs on the main thread after observeOn; retries happen upstream, so each
        // runs once per call.
        mModel.startSchedule(line.getLineId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        UiUtils.SnackbarText(json.getMsg());
                        // On success the line name and current time are stored in Config.sp before
                        // going home; stopSchedule later clears both.
                        if (json.getCode().equals("0")) {
                            Config.sound(Config.context.getString(R.string.toworksound));
                            Config.sp.setbaobanRoute(line.getLineName());
                            Config.sp.setbaobanTime(MethodUtil.getNowTime());

                            Config.IntentToHomeActivity();
                        }
                    }
                });
    }
    /**
     * Ends the current schedule; unlike startSchedule it needs no line and sends no id.
     */
    public void stopSchedule() {
        mModel.stopSchedule()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {
                            Config.sound(Config.context.getString(R.string.offworksound));
                            // Both stored values are reset to empty strings, undoing what
                            // startSchedule saved.
                            Config.sp.setbaobanRoute("");
                            Config.sp.setbaobanTime("");
                            Config.IntentToHomeActivity();
                        }
                    }
                });
    }
}
