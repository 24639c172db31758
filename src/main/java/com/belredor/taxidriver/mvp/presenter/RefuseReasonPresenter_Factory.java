/*
 * Produces RefuseReasonPresenter objects for the dependency graph. get() resolves the model, view,
 * error handler, application, image loader and app manager from their providers in that order,
 * calls the presenter's constructor with them, and passes the result through the members injector
 * before returning it. No instance is remembered, so each call builds a new presenter. create just
 * forwards its arguments to the constructor.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.RefuseReasonContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefuseReasonPresenter_Factory implements Factory<RefuseReasonPresenter> {
    /**
     * Used only inside get(), on the freshly built presenter.
     */
    private final MembersInjector<RefuseReasonPresenter> refuseReasonPresenterMembersInjector;

    private final Provider<RefuseReasonContract.Model> modelProvider;

    private final Provider<RefuseReasonContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Only saves references. The providers are not touched here, so a dependency that cannot be
     * built only shows up when get() runs.
     */
    public RefuseReasonPresenter_Factory(
            MembersInjector<RefuseReasonPresenter> refuseReasonPresenterMembersInjector,
            Provider<RefuseReasonContract.Model> modelProvider,
            Provider<RefuseReasonContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.refuseReasonPresenterMembersInjector = refuseReasonPresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * If any provider throws, the exception leaves get() and no presenter is built or injected, so
     * the members injector sees only fully constructed instances.
     */
    @Override
    public RefuseReasonPresenter get() {
        return MembersInjectors.injectMembers(
                refuseReasonPresenterMembersInjector,
                new RefuseReasonPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Static entry point that mirrors the constructor argument for argument.
     */
    public static Factory<RefuseReasonPresenter> create(
            MembersInjector<RefuseReasonPresenter> refuseReasonPresenterMembersInjector,
            Provider<RefuseReasonContract.Model> modelProvider,
            Provider<RefuseReasonContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new RefuseReasonPresenter_Factory(
                refuseReasonPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
