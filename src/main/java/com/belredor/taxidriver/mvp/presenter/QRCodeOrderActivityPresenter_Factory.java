/*
 * Supplies QRCodeOrderActivityPresenter instances to Dagger. Each get() call asks every stored
 * provider for one value, passes the six values to the presenter's constructor, then runs the
 * members injector on the new object before handing it back. Nothing is cached, so two calls give
 * two distinct presenters. The static create method only wraps the constructor and returns the
 * result typed as a Factory.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.QRCodeOrderActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QRCodeOrderActivityPresenter_Factory
        implements Factory<QRCodeOrderActivityPresenter> {
    /**
     * Applied to each presenter after its constructor returns, so field or method injection
     * happens last and the constructor cannot see anything this injector fills in.
     */
    private final MembersInjector<QRCodeOrderActivityPresenter>
            qRCodeOrderActivityPresenterMembersInjector;

    /**
     * The six providers below are each asked once per get() call; whether two presenters share a
     * model or view depends on what each provider returns.
     */
    private final Provider<QRCodeOrderActivityContract.Model> modelProvider;

    private final Provider<QRCodeOrderActivityContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public QRCodeOrderActivityPresenter_Factory(
                                                MembersInjector<QRCodeOrderActivityPresenter> qRCodeOrderActivityPresenterMembersInjector,
                                                Provider<QRCodeOrderActivityContract.Model> modelProvider,
                                                Provider<QRCodeOrderActivityContract.View> rootViewProvider,
                                                Provider<RxErrorHandler> handlerProvider,
                                                Provider<Application> applicationProvider,
                                                Provider<ImageLoader> imageLoaderProvider,
                                                Provider<AppManager> appManagerProvider) {
        this.qRCodeOrderActivityPresenterMembersInjector =
                qRCodeOrderActivityPresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are called in the order model,
     * view, error handler, application, image loader, app manager. A provider that throws stops
     * construction before any later provider is asked, and member injection never runs.
     */
    @Override
    public QRCodeOrderActivityPresenter get() {
        return MembersInjectors.injectMembers(
                qRCodeOrderActivityPresenterMembersInjector,
                new QRCodeOrderActivityPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Takes the same arguments in the same order as the constructor and returns a new factory on
     * each call, so a caller that wants one shared factory must keep the result.
     */
    public static Factory<QRCodeOrderActivityPresenter> create(
            MembersInjector<QRCodeOrderActivityPresenter> qRCodeOrderActivityPresenterMembersInjector,
            Provider<QRCodeOrderActivityContract.Model> modelProvider,
            Provider<QRCodeOrderActivityContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new QRCodeOrderActivityPresenter_Factory(
                qRCodeOrderActivityPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
