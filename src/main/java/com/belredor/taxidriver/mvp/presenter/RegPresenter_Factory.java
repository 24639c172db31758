/*
 * Builds a RegPresenter on every get() call. It reads the model, view, error handler, application,
 * image loader and app manager from its providers and passes them to RegPresenter's @Inject
 * constructor. It then lets the members injector finish the new object and returns it. The factory
 * itself never changes after construction, and create is a static route to the same constructor.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.RegContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegPresenter_Factory implements Factory<RegPresenter> {
    /**
     * Runs after the RegPresenter constructor, on the instance that get() has just made.
     */
    private final MembersInjector<RegPresenter> regPresenterMembersInjector;

    private final Provider<RegContract.Model> modelProvider;

    private final Provider<RegContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers unresolved; the registration presenter's dependencies are fetched only
     * inside get().
     */
    public RegPresenter_Factory(
            MembersInjector<RegPresenter> regPresenterMembersInjector,
            Provider<RegContract.Model> modelProvider,
            Provider<RegContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.regPresenterMembersInjector = regPresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call produces a separate RegPresenter, since nothing here stores a previous result. The
     * argument list matches the constructor's six parameters one for one.
     */
    @Override
    public RegPresenter get() {
        return MembersInjectors.injectMembers(
                regPresenterMembersInjector,
                new RegPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Wraps the constructor; callers get a Factory-typed result that they can hold for repeated
     * get() calls.
     */
    public static Factory<RegPresenter> create(
            MembersInjector<RegPresenter> regPresenterMembersInjector,
            Provider<RegContract.Model> modelProvider,
            Provider<RegContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new RegPresenter_Factory(
                regPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
