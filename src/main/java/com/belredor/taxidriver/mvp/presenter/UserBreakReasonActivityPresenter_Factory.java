/*
 * Dagger factory that builds a UserBreakReasonActivityPresenter from six providers and a members
 * injector. get() asks each provider for a value, passes the values to the presenter's constructor
 * in the order the fields are declared, then injects members into the new object and returns it. A
 * new presenter is created on every get() call; any sharing within an activity comes from the
 * component that wraps this factory. create() is a static shortcut to the constructor that returns
 * the factory through its interface.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.UserBreakReasonActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserBreakReasonActivityPresenter_Factory
    implements Factory<UserBreakReasonActivityPresenter> {
  /**
   * Applied to the presenter after construction, so any member injection sees a fully constructed
   * object.
   */
  private final MembersInjector<UserBreakReasonActivityPresenter>
      userBreakReasonActivityPresenterMembersInjector;

  /**
   * One provider for each constructor argument, in the order the constructor takes them.
   */
  private final Provider<UserBreakReasonActivityContract.Model> modelProvider;

  private final Provider<UserBreakReasonActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserBreakReasonActivityPresenter_Factory(
      MembersInjector<UserBreakReasonActivityPresenter>
          userBreakReasonActivityPresenterMembersInjector,
      Provider<UserBreakReasonActivityContract.Model> modelProvider,
      Provider<UserBreakReasonActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.userBreakReasonActivityPresenterMembersInjector =
        userBreakReasonActivityPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UserBreakReasonActivityPresenter get() {
    // The provider calls happen in argument order on every get(), so each new presenter receives
    // the values those providers return at that moment.
    return MembersInjectors.injectMembers(
        userBreakReasonActivityPresenterMembersInjector,
        new UserBreakReasonActivityPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static factory that returns a new instance typed as the Factory interface.
   */
  public static Factory<UserBreakReasonActivityPresenter> create(
      MembersInjector<UserBreakReasonActivityPresenter>
          userBreakReasonActivityPresenterMembersInjector,
      Provider<UserBreakReasonActivityContract.Model> modelProvider,
      Provider<UserBreakReasonActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Passes every argument straight to the constructor, which stores each one unchanged.
    return new UserBreakReasonActivityPresenter_Factory(
        userBreakReasonActivityPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
