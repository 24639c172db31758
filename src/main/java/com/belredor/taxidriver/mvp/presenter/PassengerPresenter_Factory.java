/*
 * Supplies PassengerPresenter instances for dependency injection. Its constructor stores a members
 * injector and one provider per presenter constructor argument. get resolves those providers,
 * constructs the presenter, then injects its members and returns it. create builds the factory
 * from the same arguments.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.PassengerContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PassengerPresenter_Factory implements Factory<PassengerPresenter> {
  private final MembersInjector<PassengerPresenter> passengerPresenterMembersInjector;

  private final Provider<PassengerContract.Model> modelProvider;

  private final Provider<PassengerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are not called here, so constructing the factory resolves no dependency.
   */
  public PassengerPresenter_Factory(
      MembersInjector<PassengerPresenter> passengerPresenterMembersInjector,
      Provider<PassengerContract.Model> modelProvider,
      Provider<PassengerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.passengerPresenterMembersInjector = passengerPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PassengerPresenter get() {
    // Every get returns a new PassengerPresenter, so allPriceMessage and the other instance state
    // start unset for each one. Arguments follow the constructor order: model, view, error
    // handler, application, image loader, app manager.
    return MembersInjectors.injectMembers(
        passengerPresenterMembersInjector,
        new PassengerPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static builder equivalent to the constructor, returned as a Factory.
   */
  public static Factory<PassengerPresenter> create(
      MembersInjector<PassengerPresenter> passengerPresenterMembersInjector,
      Provider<PassengerContract.Model> modelProvider,
      Provider<PassengerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PassengerPresenter_Factory(
        passengerPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
