/*
 * Supplies IntegralDetailPresenter instances through Dagger's Factory interface. It holds one
 * provider for each constructor argument plus a members injector. On each get call it pulls a
 * value from every provider, constructs a presenter in the constructor's argument order, and runs
 * the members injector on it before returning it. Each get therefore returns a new presenter
 * object; whether the dependencies inside it are shared depends on the providers given at
 * creation.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.IntegralDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralDetailPresenter_Factory implements Factory<IntegralDetailPresenter> {
  /**
   * Applied to every new presenter after the constructor runs, for members that are injected
   * outside the constructor.
   */
  private final MembersInjector<IntegralDetailPresenter> integralDetailPresenterMembersInjector;

  private final Provider<IntegralDetailContract.Model> modelProvider;

  private final Provider<IntegralDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is requested from them until get is called.
   */
  public IntegralDetailPresenter_Factory(
      MembersInjector<IntegralDetailPresenter> integralDetailPresenterMembersInjector,
      Provider<IntegralDetailContract.Model> modelProvider,
      Provider<IntegralDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.integralDetailPresenterMembersInjector = integralDetailPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The provider order must match the presenter constructor: model, view, error handler,
   * application, image loader, app manager. Swapping two providers of different types would not
   * compile.
   */
  @Override
  public IntegralDetailPresenter get() {
    return MembersInjectors.injectMembers(
        integralDetailPresenterMembersInjector,
        new IntegralDetailPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor, handing callers the Factory interface type
   * instead of the concrete class.
   */
  public static Factory<IntegralDetailPresenter> create(
      MembersInjector<IntegralDetailPresenter> integralDetailPresenterMembersInjector,
      Provider<IntegralDetailContract.Model> modelProvider,
      Provider<IntegralDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IntegralDetailPresenter_Factory(
        integralDetailPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
