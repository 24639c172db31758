/*
 * Builds BindBankCardPresenter instances for Dagger. The constructor or create stores seven
 * dependency sources, and each get call pulls one value from six of them to construct a new
 * presenter. It then passes that presenter to the members injector before returning it. Nothing is
 * cached here, so any reuse of a presenter has to come from whatever wraps this factory.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.BindBankCardContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindBankCardPresenter_Factory implements Factory<BindBankCardPresenter> {
    /**
     * Runs on every freshly built presenter to fill any injectable fields or methods that the
     * constructor does not cover.
     */
    private final MembersInjector<BindBankCardPresenter> bindBankCardPresenterMembersInjector;
    /**
     * The six providers below are read in the same order as the presenter constructor's
     * parameters: model, view, error handler, application, image loader, app manager.
     */
    private final Provider<BindBankCardContract.Model> modelProvider;
    private final Provider<BindBankCardContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public BindBankCardPresenter_Factory(MembersInjector<BindBankCardPresenter> bindBankCardPresenterMembersInjector,
                                         Provider<BindBankCardContract.Model> modelProvider,
                                         Provider<BindBankCardContract.View> rootViewProvider,
                                         Provider<RxErrorHandler> handlerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<ImageLoader> imageLoaderProvider,
                                         Provider<AppManager> appManagerProvider) {
        this.bindBankCardPresenterMembersInjector = bindBankCardPresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public BindBankCardPresenter get() {
        // Each call queries every provider again, so a provider that hands out new objects gives
        // each presenter its own model and view. injectMembers returns the same instance it was
        // given, now with its members injected.
        return MembersInjectors.injectMembers(
                bindBankCardPresenterMembersInjector,
                new BindBankCardPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Static entry point that does no more than the public constructor and returns the factory
     * typed as Factory, so callers depend only on that interface.
     */
    public static Factory<BindBankCardPresenter> create(
            MembersInjector<BindBankCardPresenter> bindBankCardPresenterMembersInjector,
            Provider<BindBankCardContract.Model> modelProvider,
            Provider<BindBankCardContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BindBankCardPresenter_Factory(
                bindBankCardPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
