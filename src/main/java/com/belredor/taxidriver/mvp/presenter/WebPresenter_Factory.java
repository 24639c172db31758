/*
 * Creates WebPresenter objects for Dagger. A MembersInjector and six Providers are captured at
 * construction. Each get() call resolves all six providers and builds a WebPresenter from them. It
 * then applies member injection to that presenter and returns it. create() is a static shortcut
 * that does nothing but call the constructor.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.WebContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  /**
   * Used in get() only after the WebPresenter constructor has finished, to fill any remaining
   * injected members.
   */
  private final MembersInjector<WebPresenter> webPresenterMembersInjector;

  private final Provider<WebContract.Model> modelProvider;

  private final Provider<WebContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WebPresenter_Factory(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<WebContract.Model> modelProvider,
      Provider<WebContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.webPresenterMembersInjector = webPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * No caching happens here, so every call yields a separate WebPresenter. Whether its
   * dependencies are shared depends only on what each provider returns. The provider order must
   * line up with the WebPresenter constructor's parameter order.
   */
  @Override
  public WebPresenter get() {
    return MembersInjectors.injectMembers(
        webPresenterMembersInjector,
        new WebPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that passes its seven arguments through unchanged, in the order the
   * constructor declares them.
   */
  public static Factory<WebPresenter> create(
      MembersInjector<WebPresenter> webPresenterMembersInjector,
      Provider<WebContract.Model> modelProvider,
      Provider<WebContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WebPresenter_Factory(
        webPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
