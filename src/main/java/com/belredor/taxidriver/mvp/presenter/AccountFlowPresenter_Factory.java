/*
 * Creates AccountFlowPresenter instances on request. The constructor stores one members injector
 * and six providers and does nothing more. Each get() reads every provider once, in the
 * constructor's parameter order. It builds a new presenter from those values, then passes the
 * presenter through the members injector before returning it. No instance is cached, so two get()
 * calls give two presenters with separately provided dependencies.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.AccountFlowContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountFlowPresenter_Factory implements Factory<AccountFlowPresenter> {
  /**
   * Runs after construction, so any injected members are set only once the constructor has
   * finished.
   */
  private final MembersInjector<AccountFlowPresenter> accountFlowPresenterMembersInjector;
  private final Provider<AccountFlowContract.Model> modelProvider;
  private final Provider<AccountFlowContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public AccountFlowPresenter_Factory(
      MembersInjector<AccountFlowPresenter> accountFlowPresenterMembersInjector,
      Provider<AccountFlowContract.Model> modelProvider,
      Provider<AccountFlowContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.accountFlowPresenterMembersInjector = accountFlowPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AccountFlowPresenter get() {
    // A provider that throws stops the build before the presenter exists, and the members injector
    // is then never run.
    return MembersInjectors.injectMembers(
        accountFlowPresenterMembersInjector,
        new AccountFlowPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * The static entry point only wraps the constructor. It keeps the arguments as given and checks
   * none of them, so a null provider fails later, at get().
   */
  public static Factory<AccountFlowPresenter> create(
      MembersInjector<AccountFlowPresenter> accountFlowPresenterMembersInjector,
      Provider<AccountFlowContract.Model> modelProvider,
      Provider<AccountFlowContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AccountFlowPresenter_Factory(
        accountFlowPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
