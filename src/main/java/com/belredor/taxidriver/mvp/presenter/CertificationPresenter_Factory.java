/*
 * Creates CertificationPresenter instances for dependency injection. The seven providers passed to
 * the constructor or to create are kept as they are. Each get call reads six of them to build a
 * new presenter and then gives it to the members injector. The injected presenter is returned and
 * no copy is kept, so two get calls give two distinct presenters.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.CertificationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CertificationPresenter_Factory implements Factory<CertificationPresenter> {
    /**
     * Finishes each new CertificationPresenter by injecting the members that are not set through
     * its constructor.
     */
    private final MembersInjector<CertificationPresenter> certificationPresenterMembersInjector;
    /**
     * The providers below line up with the CertificationPresenter constructor: model, view, error
     * handler, application, image loader, app manager.
     */
    private final Provider<CertificationContract.Model> modelProvider;
    private final Provider<CertificationContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CertificationPresenter_Factory(MembersInjector<CertificationPresenter> certificationPresenterMembersInjector,
                                          Provider<CertificationContract.Model> modelProvider,
                                          Provider<CertificationContract.View> rootViewProvider,
                                          Provider<RxErrorHandler> handlerProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<ImageLoader> imageLoaderProvider,
                                          Provider<AppManager> appManagerProvider) {
        this.certificationPresenterMembersInjector = certificationPresenterMembersInjector;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public CertificationPresenter get() {
        // Every call reads all six providers and builds a new presenter; whether the model or view
        // is shared between presenters depends only on what those providers return. injectMembers
        // hands back the same object after injection.
        return MembersInjectors.injectMembers(
                certificationPresenterMembersInjector,
                new CertificationPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Static factory method with the same effect as the constructor, returning the result as the
     * Factory interface type.
     */
    public static Factory<CertificationPresenter> create(
            MembersInjector<CertificationPresenter> certificationPresenterMembersInjector,
            Provider<CertificationContract.Model> modelProvider,
            Provider<CertificationContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CertificationPresenter_Factory(
                certificationPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
