/*
 * Builds FinishOrderPresenter instances for Dagger. Each provider supplies one constructor
 * argument. get() pulls a value from every provider in the constructor's order, calls the
 * constructor, then hands the new object to the members injector before returning it. create is a
 * static shortcut to the same constructor, so callers need only the seven collaborators.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.FinishOrderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FinishOrderPresenter_Factory implements Factory<FinishOrderPresenter> {
  /**
   * Applied to each new presenter after construction, for injection points beyond the constructor.
   */
  private final MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector;

  /**
   * Providers are read only inside get(), never here, so each presenter gets whatever instance its
   * provider returns at that time, shared or new depending on the provider's scope.
   */
  private final Provider<FinishOrderContract.Model> modelProvider;

  private final Provider<FinishOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FinishOrderPresenter_Factory(
      MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector,
      Provider<FinishOrderContract.Model> modelProvider,
      Provider<FinishOrderContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.finishOrderPresenterMembersInjector = finishOrderPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FinishOrderPresenter get() {
    // Nothing is cached: every call returns a separate presenter. The argument order must match
    // the presenter constructor's parameter list: model, view, handler, application, image loader,
    // app manager.
    return MembersInjectors.injectMembers(
        finishOrderPresenterMembersInjector,
        new FinishOrderPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same as calling the constructor; it stores the providers without calling any of them.
   */
  public static Factory<FinishOrderPresenter> create(
      MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector,
      Provider<FinishOrderContract.Model> modelProvider,
      Provider<FinishOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new FinishOrderPresenter_Factory(
        finishOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
