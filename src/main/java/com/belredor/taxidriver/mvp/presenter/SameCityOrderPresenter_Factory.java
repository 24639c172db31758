/*
 * Builds SameCityOrderPresenter instances for Dagger. The constructor or create stores one
 * Provider for each presenter constructor argument, plus a MembersInjector. get pulls a fresh
 * value from each provider, constructs the presenter, then runs member injection on it before
 * returning it. The factory keeps no instance, so every get call yields a new presenter; any reuse
 * across calls depends on whoever holds this factory. The six providers are passed in the
 * presenter constructor's parameter order, so adding or reordering a constructor parameter needs a
 * matching provider here and in create.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.SameCityOrderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SameCityOrderPresenter_Factory implements Factory<SameCityOrderPresenter> {
  /**
   * Applied after construction, so injected members are filled in only once the constructor has
   * run with the provided values.
   */
  private final MembersInjector<SameCityOrderPresenter> sameCityOrderPresenterMembersInjector;

  private final Provider<SameCityOrderContract.Model> modelProvider;

  private final Provider<SameCityOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SameCityOrderPresenter_Factory(
      MembersInjector<SameCityOrderPresenter> sameCityOrderPresenterMembersInjector,
      Provider<SameCityOrderContract.Model> modelProvider,
      Provider<SameCityOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.sameCityOrderPresenterMembersInjector = sameCityOrderPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SameCityOrderPresenter get() {
    // Calls each provider once per get, in constructor argument order;
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        sameCityOrderPresenterMembersInjector,
        new SameCityOrderPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Only forwards to the constructor without checks, so a null provider shows up as a failure when
   * get calls it, not here.
   */
  public static Factory<SameCityOrderPresenter> create(
      MembersInjector<SameCityOrderPresenter> sameCityOrderPresenterMembersInjector,
      Provider<SameCityOrderContract.Model> modelProvider,
      Provider<SameCityOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SameCityOrderPresenter_Factory(
        sameCityOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
