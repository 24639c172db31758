/*
 * Builds a DriverSchedulPresenter on every get() call by resolving all six providers, passing them
 * to the constructor in its parameter order, and then running the members injector on the new
 * instance. The static create() just stores the providers, so nothing is resolved until get().
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.contract.DriverSchedulContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//Dagger自动生成类
public final class DriverSchedulPresenter_Factory implements Factory<DriverSchedulPresenter> {
  /**
   * Runs after construction, so the presenter's constructor never sees member-injected fields.
   */
  private final MembersInjector<DriverSchedulPresenter> driverSchedulPresenterMembersInjector;

  /**
   * Changing the presenter's constructor requires matching edits to these fields, this factory's
   * constructor, get() and create(), kept in the same order.
   */
  private final Provider<DriverSchedulContract.Model> modelProvider;

  private final Provider<DriverSchedulContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores providers only; no object is created until get().
   */
  public DriverSchedulPresenter_Factory(
      MembersInjector<DriverSchedulPresenter> driverSchedulPresenterMembersInjector,
      Provider<DriverSchedulContract.Model> modelProvider,
      Provider<DriverSchedulContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.driverSchedulPresenterMembersInjector = driverSchedulPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DriverSchedulPresenter get() {
    // Each provider is resolved afresh on every call, so each get() produces a new presenter
    // together with whatever each provider yields.
    return MembersInjectors.injectMembers(
        driverSchedulPresenterMembersInjector,
        new DriverSchedulPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point with the same seven arguments as the constructor, returned typed as
   * Factory.
   */
  public static Factory<DriverSchedulPresenter> create(
      MembersInjector<DriverSchedulPresenter> driverSchedulPresenterMembersInjector,
      Provider<DriverSchedulContract.Model> modelProvider,
      Provider<DriverSchedulContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DriverSchedulPresenter_Factory(
        driverSchedulPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
