/*
 * Dagger factory that builds a SettingActivityPresenter. get() pulls one value from each of the
 * six providers, calls the constructor in the constructor's parameter order, runs the members
 * injector on the new object and returns it. Because get() constructs a new presenter on every
 * call, any reuse within an activity has to come from the scoped component that wraps this
 * factory. create() is the static entry point that the component code uses.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.SettingActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingActivityPresenter_Factory implements Factory<SettingActivityPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter happens after
   * the constructor's own field assignments.
   */
  private final MembersInjector<SettingActivityPresenter> settingActivityPresenterMembersInjector;

  /**
   * One provider per constructor parameter. Their order here matches the argument order used in
   * get().
   */
  private final Provider<SettingActivityContract.Model> modelProvider;

  private final Provider<SettingActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingActivityPresenter_Factory(
      MembersInjector<SettingActivityPresenter> settingActivityPresenterMembersInjector,
      Provider<SettingActivityContract.Model> modelProvider,
      Provider<SettingActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.settingActivityPresenterMembersInjector = settingActivityPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SettingActivityPresenter get() {
    // Each provider is asked for a value on every call, and the new presenter goes through the
    // members injector before it is returned.
    return MembersInjectors.injectMembers(
        settingActivityPresenterMembersInjector,
        new SettingActivityPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static factory equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<SettingActivityPresenter> create(
      MembersInjector<SettingActivityPresenter> settingActivityPresenterMembersInjector,
      Provider<SettingActivityContract.Model> modelProvider,
      Provider<SettingActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingActivityPresenter_Factory(settingActivityPresenterMembersInjector, modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
