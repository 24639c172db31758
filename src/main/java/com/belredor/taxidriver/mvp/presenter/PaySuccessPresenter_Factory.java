/*
 * Builds PaySuccessPresenter instances for Dagger from six providers and a members injector. Each
 * get() call takes a fresh value from every provider and passes them to the presenter's
 * constructor in its parameter order. It then runs the members injector on the new object and
 * returns it. create is a static shortcut for the constructor.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.PaySuccessContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaySuccessPresenter_Factory implements Factory<PaySuccessPresenter> {
  /**
   * Applied after construction to fill any injectable fields or methods on the presenter.
   */
  private final MembersInjector<PaySuccessPresenter> paySuccessPresenterMembersInjector;

  private final Provider<PaySuccessContract.Model> modelProvider;

  private final Provider<PaySuccessContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PaySuccessPresenter_Factory(
      MembersInjector<PaySuccessPresenter> paySuccessPresenterMembersInjector,
      Provider<PaySuccessContract.Model> modelProvider,
      Provider<PaySuccessContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.paySuccessPresenterMembersInjector = paySuccessPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new presenter on every call, since this class stores no instance.
   */
  @Override
  public PaySuccessPresenter get() {
    // Provider order here must match the constructor's: model, view, error handler, application,
    // image loader, app manager.
    return MembersInjectors.injectMembers(
        paySuccessPresenterMembersInjector,
        new PaySuccessPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and only forwards them.
   */
  public static Factory<PaySuccessPresenter> create(
      MembersInjector<PaySuccessPresenter> paySuccessPresenterMembersInjector,
      Provider<PaySuccessContract.Model> modelProvider,
      Provider<PaySuccessContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PaySuccessPresenter_Factory(
        paySuccessPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
