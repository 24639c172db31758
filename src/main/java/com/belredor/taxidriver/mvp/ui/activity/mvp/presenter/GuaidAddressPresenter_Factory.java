/*
 * Builds a GuaidAddressPresenter for Dagger. get() takes one value from each of five providers,
 * calls the presenter constructor with them, and then runs the members injector on the result
 * before returning it. No image loader is passed, matching the five-argument constructor. Nothing
 * is cached, so each get() yields a new presenter, and each provider decides whether its
 * dependency is shared.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.GuaidAddressContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GuaidAddressPresenter_Factory implements Factory<GuaidAddressPresenter> {
  /**
   * Run against each new presenter after construction; the injected instance itself is what get()
   * returns.
   */
  private final MembersInjector<GuaidAddressPresenter> guaidAddressPresenterMembersInjector;

  private final Provider<GuaidAddressContract.Model> modelProvider;

  private final Provider<GuaidAddressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public GuaidAddressPresenter_Factory(
      MembersInjector<GuaidAddressPresenter> guaidAddressPresenterMembersInjector,
      Provider<GuaidAddressContract.Model> modelProvider,
      Provider<GuaidAddressContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.guaidAddressPresenterMembersInjector = guaidAddressPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GuaidAddressPresenter get() {
    // Argument order matches the constructor: model, view, error handler, application, app
    // manager.
    return MembersInjectors.injectMembers(
        guaidAddressPresenterMembersInjector,
        new GuaidAddressPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static shortcut that only forwards its six arguments to the constructor.
   */
  public static Factory<GuaidAddressPresenter> create(
      MembersInjector<GuaidAddressPresenter> guaidAddressPresenterMembersInjector,
      Provider<GuaidAddressContract.Model> modelProvider,
      Provider<GuaidAddressContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new GuaidAddressPresenter_Factory(
        guaidAddressPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
