/*
 * Produces CashPresenter objects from stored providers. get builds one presenter per call from six
 * provider values in constructor order. It then has the members injector complete it and returns
 * it, keeping no reference. create is a static shortcut to the same constructor.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.CashContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashPresenter_Factory implements Factory<CashPresenter> {
    /**
     * Completes each new CashPresenter by injecting the members that the constructor does not
     * receive.
     */
    private final MembersInjector<CashPresenter> cashPresenterMembersInjector;
    /**
     * Each of these providers feeds one constructor argument, in the order model, view, error
     * handler, application, image loader, app manager.
     */
    private final Provider<CashContract.Model> modelProvider;
    private final Provider<CashContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CashPresenter_Factory(MembersInjector<CashPresenter> cashPresenterMembersInjector,
                                 Provider<CashContract.Model> modelProvider,
                                 Provider<CashContract.View> rootViewProvider,
                                 Provider<RxErrorHandler> handlerProvider,
                                 Provider<Application> applicationProvider,
                                 Provider<ImageLoader> imageLoaderProvider,
                                 Provider<AppManager> appManagerProvider) {
        this.cashPresenterMembersInjector = cashPresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public CashPresenter get() {
        // Evaluates all six providers on every call and constructs a new presenter from their
        // results. That instance then goes through member injection, which returns it unchanged in
        // identity.
        return MembersInjectors.injectMembers(
                cashPresenterMembersInjector,
                new CashPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Static counterpart of the constructor; it performs no checks and just wraps the arguments.
     */
    public static Factory<CashPresenter> create(
            MembersInjector<CashPresenter> cashPresenterMembersInjector,
            Provider<CashContract.Model> modelProvider,
            Provider<CashContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CashPresenter_Factory(
                cashPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
