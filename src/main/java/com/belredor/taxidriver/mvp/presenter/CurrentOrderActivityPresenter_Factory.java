/*
 * Supplies CurrentOrderActivityPresenter instances to Dagger. The constructor stores a members
 * injector and six providers. Each get() call reads one value from every provider, builds a new
 * presenter with them in constructor order, and runs member injection on it before returning it.
 * The static create method just calls the constructor with the same arguments, so callers can
 * obtain the factory without naming the concrete class.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.CurrentOrderActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CurrentOrderActivityPresenter_Factory implements Factory<CurrentOrderActivityPresenter> {
  /**
   * Applied to each presenter right after construction, for any injected members beyond the
   * constructor's parameters.
   */
  private final MembersInjector<CurrentOrderActivityPresenter> currentOrderActivityPresenterMembersInjector;

  /**
   * The model and view providers are the presenter's first two constructor arguments;
   * BasePresenter receives them through the presenter's super call.
   */
  private final Provider<CurrentOrderActivityContract.Model> modelProvider;

  private final Provider<CurrentOrderActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CurrentOrderActivityPresenter_Factory(
      MembersInjector<CurrentOrderActivityPresenter> currentOrderActivityPresenterMembersInjector,
      Provider<CurrentOrderActivityContract.Model> modelProvider,
      Provider<CurrentOrderActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.currentOrderActivityPresenterMembersInjector = currentOrderActivityPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CurrentOrderActivityPresenter get() {
    // Queries the providers in the presenter constructor's parameter order: model, view, error
    // handler, application, image loader, app manager. A change to that constructor must be
    // matched here. No instance is cached, so each call returns a new presenter unless a provider
    // itself returns shared objects.
    return MembersInjectors.injectMembers(
        currentOrderActivityPresenterMembersInjector,
        new CurrentOrderActivityPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Mirrors the constructor's argument order exactly and returns the factory typed as Factory,
   * which is what the component code expects.
   */
  public static Factory<CurrentOrderActivityPresenter> create(
      MembersInjector<CurrentOrderActivityPresenter> currentOrderActivityPresenterMembersInjector,
      Provider<CurrentOrderActivityContract.Model> modelProvider,
      Provider<CurrentOrderActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CurrentOrderActivityPresenter_Factory(
        currentOrderActivityPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
