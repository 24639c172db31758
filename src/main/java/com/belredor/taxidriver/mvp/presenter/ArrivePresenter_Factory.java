/*
 * Builds an ArrivePresenter each time get() is called, using a members injector and six providers
 * captured in the constructor. get() asks every provider for a value, passes the six values
 * positionally to the presenter constructor, and then has the members injector finish the new
 * object. Nothing is cached between calls, so each call yields a fresh presenter.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.ArriveContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArrivePresenter_Factory implements Factory<ArrivePresenter> {
  /**
   * Applied to each presenter only after its constructor returns.
   */
  private final MembersInjector<ArrivePresenter> arrivePresenterMembersInjector;
  private final Provider<ArriveContract.Model> modelProvider;
  private final Provider<ArriveContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ArrivePresenter_Factory(
      MembersInjector<ArrivePresenter> arrivePresenterMembersInjector,
      Provider<ArriveContract.Model> modelProvider,
      Provider<ArriveContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.arrivePresenterMembersInjector = arrivePresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ArrivePresenter get() {
    // Provider calls happen in argument order, model first and app manager last, each time a
    // presenter is built.
    return MembersInjectors.injectMembers(
        arrivePresenterMembersInjector,
        new ArrivePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Only wraps the constructor. The arguments are stored as given, with no null checks.
   */
  public static Factory<ArrivePresenter> create(
      MembersInjector<ArrivePresenter> arrivePresenterMembersInjector,
      Provider<ArriveContract.Model> modelProvider,
      Provider<ArriveContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ArrivePresenter_Factory(
        arrivePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
