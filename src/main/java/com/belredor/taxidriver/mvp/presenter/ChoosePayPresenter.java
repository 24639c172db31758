/*
 * Presenter for the payment-choice screen with no logic yet. Dagger builds it with the model, the
 * view and four shared services, the base class keeps model and view, and onDestroy clears the
 * services the presenter stored itself.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.ChoosePayContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChoosePayPresenter extends BasePresenter<ChoosePayContract.Model, ChoosePayContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Model and view go to BasePresenter, which exposes them as mModel and mRootView; the
     * remaining arguments are kept in fields.
     */
    @Inject
    public ChoosePayPresenter(ChoosePayContract.Model model, ChoosePayContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The stored references are nulled only after the base class has finished its own
        // teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
