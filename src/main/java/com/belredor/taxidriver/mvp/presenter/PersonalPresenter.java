/*
 * Handles a profile screen's two network actions: uploading an image, and submitting a portrait,
 * name and sex. Each method runs its Model call on the io scheduler with up to three retries and
 * shows the server message on the main thread. On a success code it tells the View. uploadImg
 * treats code "1" as success and hands the returned image URL to the View, while submit treats "0"
 * as success. The two calls are independent; nothing here links the uploaded URL to a later
 * submit.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.PersonalContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.UploadJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PersonalPresenter extends BasePresenter<PersonalContract.Model, PersonalContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public PersonalPresenter(PersonalContract.Model model, PersonalContract.View rootView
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
     * The img argument goes unchanged to the model's uploadFile.
     */
    public void uploadImg(String img) {
        // Failures that remain after the retries go to ErrorHandleSubscriber and its
        // RxErrorHandler, not to onNext.
        mModel.uploadFile(img)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadJson>(mErrorHandler) {
                    @Override
                    public void onNext(UploadJson json) {
                        UiUtils.SnackbarText(json.getMsg());
                        // Any other code, "0" included, shows the message but does not call
                        // uploadSuccess.
                        if (json.getCode().equals("1")) {
                            mRootView.uploadSuccess(json.getImgUrl());
                        }
                    }
                });
    }

    /**
     * Parameters arrive as portrait, name, sex, but the model and the view both receive portrait,
     * sex, name, so a change to any of these signatures must keep that mapping.
     */
    public void submit(final String portraitImg, final String userName, final String sex) {

        mModel.submit(portraitImg, sex, userName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {
                            // The view receives the values that were sent, not values read back
                            // from the response.
                            mRootView.updateInfoSuccess(portraitImg,sex,userName);
                        }
                    }
                });
    }
}
