/*
 * Produces wechatLunchPresenter objects for Dagger. The constructor keeps a MembersInjector and
 * six Providers. get() resolves the providers in the same order as the parameters of the @Inject
 * constructor of wechatLunchPresenter: model, view, RxErrorHandler, Application, ImageLoader,
 * AppManager. It then builds the presenter, applies member injection and returns it. create()
 * wraps the constructor.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.wechatLunchContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class wechatLunchPresenter_Factory implements Factory<wechatLunchPresenter> {
  /**
   * Applied to each presenter after construction, so injected members are set only once the
   * constructor has stored its collaborators.
   */
  private final MembersInjector<wechatLunchPresenter> wechatLunchPresenterMembersInjector;

  private final Provider<wechatLunchContract.Model> modelProvider;

  private final Provider<wechatLunchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public wechatLunchPresenter_Factory(
      MembersInjector<wechatLunchPresenter> wechatLunchPresenterMembersInjector,
      Provider<wechatLunchContract.Model> modelProvider,
      Provider<wechatLunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.wechatLunchPresenterMembersInjector = wechatLunchPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds a new presenter on every call. The instance's activity scope comes from what holds this
   * factory, not from anything done here.
   */
  @Override
  public wechatLunchPresenter get() {
    // injectMembers returns the very instance it injected, so the presenter goes straight back to
    // the caller.
    return MembersInjectors.injectMembers(
        wechatLunchPresenterMembersInjector,
        new wechatLunchPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static shortcut that passes all seven arguments to the constructor in the same order and
   * returns the result as a Factory.
   */
  public static Factory<wechatLunchPresenter> create(
      MembersInjector<wechatLunchPresenter> wechatLunchPresenterMembersInjector,
      Provider<wechatLunchContract.Model> modelProvider,
      Provider<wechatLunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new wechatLunchPresenter_Factory(
        wechatLunchPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
