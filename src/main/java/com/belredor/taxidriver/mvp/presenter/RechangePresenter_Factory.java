/*
 * Creates a RechangePresenter each time get() is called by drawing one object from each of six
 * providers, constructing the presenter with them, and then handing the new instance to the
 * members injector, whose return value is what callers receive. The factory keeps only final
 * references set once in its constructor, so nothing in it changes between calls. create is a
 * static shortcut to the constructor.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.RechangeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechangePresenter_Factory implements Factory<RechangePresenter> {
    /**
     * Applied to the finished presenter, so any injected members are set only after the
     * constructor body has run.
     */
    private final MembersInjector<RechangePresenter> rechangePresenterMembersInjector;

    private final Provider<RechangeContract.Model> modelProvider;

    private final Provider<RechangeContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the injector and providers without calling them; no dependency is resolved until
     * get() runs.
     */
    public RechangePresenter_Factory(
            MembersInjector<RechangePresenter> rechangePresenterMembersInjector,
            Provider<RechangeContract.Model> modelProvider,
            Provider<RechangeContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.rechangePresenterMembersInjector = rechangePresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Provider calls happen in argument order, model first and app manager last, and each call
     * builds a new presenter from whatever the providers return at that moment.
     */
    @Override
    public RechangePresenter get() {
        return MembersInjectors.injectMembers(
                rechangePresenterMembersInjector,
                new RechangePresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Returns a new factory per call, passing the parameters through unchanged and in the same
     * order.
     */
    public static Factory<RechangePresenter> create(
            MembersInjector<RechangePresenter> rechangePresenterMembersInjector,
            Provider<RechangeContract.Model> modelProvider,
            Provider<RechangeContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new RechangePresenter_Factory(
                rechangePresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
