/*
 * Builds ModifyMyInfoPresenter instances for Dagger. Every get() pulls one value from each of the
 * six providers and passes them to the presenter constructor in a fixed order. It then runs the
 * members injector on that new object and returns it, so member injection always follows
 * construction. Building the factory calls no provider; they are read only when get() runs.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.ModifyMyInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyMyInfoPresenter_Factory implements Factory<ModifyMyInfoPresenter> {
  /**
   * Applied to each presenter right after construction. MembersInjectors.injectMembers returns the
   * instance it was given.
   */
  private final MembersInjector<ModifyMyInfoPresenter> modifyMyInfoPresenterMembersInjector;

  private final Provider<ModifyMyInfoContract.Model> modelProvider;

  private final Provider<ModifyMyInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the injector and the providers only; no provider is called here, so every get() reads
   * them anew.
   */
  public ModifyMyInfoPresenter_Factory(
      MembersInjector<ModifyMyInfoPresenter> modifyMyInfoPresenterMembersInjector,
      Provider<ModifyMyInfoContract.Model> modelProvider,
      Provider<ModifyMyInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modifyMyInfoPresenterMembersInjector = modifyMyInfoPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ModifyMyInfoPresenter get() {
    // The order of arguments is model, view, error handler, application, image loader and app
    // manager, matching the presenter constructor. Each call returns a newly constructed
    // presenter.
    return MembersInjectors.injectMembers(
        modifyMyInfoPresenterMembersInjector,
        new ModifyMyInfoPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static shortcut that creates a factory from the same seven arguments as the constructor.
   */
  public static Factory<ModifyMyInfoPresenter> create(
      MembersInjector<ModifyMyInfoPresenter> modifyMyInfoPresenterMembersInjector,
      Provider<ModifyMyInfoContract.Model> modelProvider,
      Provider<ModifyMyInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ModifyMyInfoPresenter_Factory(
        modifyMyInfoPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
