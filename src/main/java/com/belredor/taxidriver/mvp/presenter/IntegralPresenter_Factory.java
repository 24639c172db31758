/*
 * Produces IntegralPresenter objects for Dagger's Factory interface. The constructor, usually
 * reached through create, keeps a members injector and six providers. Each get call asks every
 * provider for a value, passes them in constructor order to a new IntegralPresenter, and runs the
 * members injector on the result before returning it. Nothing is cached between get calls, so
 * every call builds a fresh presenter.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.IntegralContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
  /**
   * Runs on each presenter right after construction to fill any members injected outside the
   * constructor.
   */
  private final MembersInjector<IntegralPresenter> integralPresenterMembersInjector;

  private final Provider<IntegralContract.Model> modelProvider;

  private final Provider<IntegralContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers without calling them; values are pulled only when get runs.
   */
  public IntegralPresenter_Factory(
      MembersInjector<IntegralPresenter> integralPresenterMembersInjector,
      Provider<IntegralContract.Model> modelProvider,
      Provider<IntegralContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.integralPresenterMembersInjector = integralPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Provider values must line up with the IntegralPresenter constructor: model, view, error
   * handler, application, image loader, app manager.
   */
  @Override
  public IntegralPresenter get() {
    return MembersInjectors.injectMembers(
        integralPresenterMembersInjector,
        new IntegralPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Convenience static method that only forwards its arguments to the constructor and returns the
   * Factory interface type.
   */
  public static Factory<IntegralPresenter> create(
      MembersInjector<IntegralPresenter> integralPresenterMembersInjector,
      Provider<IntegralContract.Model> modelProvider,
      Provider<IntegralContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IntegralPresenter_Factory(
        integralPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
