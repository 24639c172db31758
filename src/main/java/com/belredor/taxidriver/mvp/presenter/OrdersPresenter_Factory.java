/*
 * Supplies OrdersPresenter instances for dependency injection. It keeps six providers that match
 * the presenter constructor, plus a members injector. get asks each provider for a value, passes
 * the values to a new OrdersPresenter, then injects members into that instance and returns it.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.OrdersContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final MembersInjector<OrdersPresenter> ordersPresenterMembersInjector;

  private final Provider<OrdersContract.Model> modelProvider;

  private final Provider<OrdersContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers only; their values are fetched later, once per get call.
   */
  public OrdersPresenter_Factory(
      MembersInjector<OrdersPresenter> ordersPresenterMembersInjector,
      Provider<OrdersContract.Model> modelProvider,
      Provider<OrdersContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.ordersPresenterMembersInjector = ordersPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrdersPresenter get() {
    // Nothing is cached here, so each get call constructs a separate OrdersPresenter and calls
    // every provider once, in constructor order.
    return MembersInjectors.injectMembers(
        ordersPresenterMembersInjector,
        new OrdersPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Builds the factory statically from the same seven arguments as the constructor.
   */
  public static Factory<OrdersPresenter> create(
      MembersInjector<OrdersPresenter> ordersPresenterMembersInjector,
      Provider<OrdersContract.Model> modelProvider,
      Provider<OrdersContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrdersPresenter_Factory(
        ordersPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
