/*
 * Supplies WalletPresenter instances for Dagger. The constructor stores one Provider for each
 * presenter dependency, plus a MembersInjector. get() resolves every provider, passes the results
 * to the WalletPresenter constructor, then runs member injection on the new object before
 * returning it. create() only forwards the same seven arguments to the constructor.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.WalletContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  /**
   * Runs after the constructor has returned, so any injected fields or methods of WalletPresenter
   * are filled only on the finished object.
   */
  private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  private final Provider<WalletContract.Model> modelProvider;

  private final Provider<WalletContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.walletPresenterMembersInjector = walletPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds a new presenter on each call and asks every provider once per call. Values go
   * positionally: model, view, error handler, application, image loader, app manager.
   */
  @Override
  public WalletPresenter get() {
    // MembersInjectors.injectMembers hands the same instance back after injecting it, which is why
    // its result can be returned directly.
    return MembersInjectors.injectMembers(
        walletPresenterMembersInjector,
        new WalletPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns the factory typed as Factory<WalletPresenter>, with the arguments kept in constructor
   * order.
   */
  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WalletPresenter_Factory(
        walletPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
