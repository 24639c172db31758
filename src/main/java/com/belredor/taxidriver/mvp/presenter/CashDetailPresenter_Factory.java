/*
 * Supplies CashDetailPresenter instances on demand. Seven providers are captured at construction,
 * and each get call builds a presenter from the current values of six of them. It then runs member
 * injection on the new object and returns it. The factory keeps no instance, so every get yields a
 * separate presenter.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.CashDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashDetailPresenter_Factory implements Factory<CashDetailPresenter> {
    /**
     * Applied after construction to inject any members that the CashDetailPresenter constructor
     * leaves unset.
     */
    private final MembersInjector<CashDetailPresenter> cashDetailPresenterMembersInjector;
    /**
     * The model, view, error handler, application, image loader and app manager providers match
     * the presenter constructor's argument order one to one.
     */
    private final Provider<CashDetailContract.Model> modelProvider;
    private final Provider<CashDetailContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CashDetailPresenter_Factory(MembersInjector<CashDetailPresenter> cashDetailPresenterMembersInjector,
                                       Provider<CashDetailContract.Model> modelProvider,
                                       Provider<CashDetailContract.View> rootViewProvider,
                                       Provider<RxErrorHandler> handlerProvider,
                                       Provider<Application> applicationProvider,
                                       Provider<ImageLoader> imageLoaderProvider,
                                       Provider<AppManager> appManagerProvider) {
        this.cashDetailPresenterMembersInjector = cashDetailPresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public CashDetailPresenter get() {
        // The providers are read only here and not when the factory is built, so each presenter
        // receives whatever its providers return at the moment get is called. The injector
        // receives the finished object and returns that same reference.
        return MembersInjectors.injectMembers(
                cashDetailPresenterMembersInjector,
                new CashDetailPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Equivalent to calling the constructor directly, but it exposes the result only as the
     * Factory interface.
     */
    public static Factory<CashDetailPresenter> create(
            MembersInjector<CashDetailPresenter> cashDetailPresenterMembersInjector,
            Provider<CashDetailContract.Model> modelProvider,
            Provider<CashDetailContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CashDetailPresenter_Factory(
                cashDetailPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
