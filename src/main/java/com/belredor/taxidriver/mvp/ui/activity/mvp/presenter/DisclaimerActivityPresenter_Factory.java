/*
 * Assembles a DisclaimerActivityPresenter on demand for Dagger. get() calls get() on each of six
 * providers, passes the results into the presenter constructor, and then runs the members injector
 * on the new object before returning it. Construction always comes before member injection, so any
 * injected fields or methods see a fully built presenter. The factory keeps no state beyond the
 * seven references it is given, so each provider's scope decides whether the model, view or other
 * dependencies are shared between calls.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.DisclaimerActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DisclaimerActivityPresenter_Factory
    implements Factory<DisclaimerActivityPresenter> {
  /**
   * Applied to each presenter after its constructor has run; MembersInjectors.injectMembers
   * returns that same instance.
   */
  private final MembersInjector<DisclaimerActivityPresenter>
      disclaimerActivityPresenterMembersInjector;

  private final Provider<DisclaimerActivityContract.Model> modelProvider;

  private final Provider<DisclaimerActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DisclaimerActivityPresenter_Factory(
      MembersInjector<DisclaimerActivityPresenter> disclaimerActivityPresenterMembersInjector,
      Provider<DisclaimerActivityContract.Model> modelProvider,
      Provider<DisclaimerActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.disclaimerActivityPresenterMembersInjector = disclaimerActivityPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DisclaimerActivityPresenter get() {
    // Provider order follows the constructor's parameter order: model, view, error handler,
    // application, image loader, app manager. A new presenter is built on every call, with no
    // caching here.
    return MembersInjectors.injectMembers(
        disclaimerActivityPresenterMembersInjector,
        new DisclaimerActivityPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that only calls the constructor with the same seven arguments in the same
   * order.
   */
  public static Factory<DisclaimerActivityPresenter> create(
      MembersInjector<DisclaimerActivityPresenter> disclaimerActivityPresenterMembersInjector,
      Provider<DisclaimerActivityContract.Model> modelProvider,
      Provider<DisclaimerActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DisclaimerActivityPresenter_Factory(
        disclaimerActivityPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
