/*
 * Builds MonthOrdersPresenter instances for Dagger. Each get() takes one value from each of the
 * six providers, passes them to the @Inject constructor of the presenter in a fixed order, then
 * runs the members injector on the new object and returns it. Constructor injection therefore
 * always precedes member injection. The factory resolves nothing when created, because the
 * providers are called only in get().
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.MonthOrdersContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MonthOrdersPresenter_Factory implements Factory<MonthOrdersPresenter> {
  /**
   * Applied to every presenter right after its constructor; MembersInjectors.injectMembers returns
   * that same instance.
   */
  private final MembersInjector<MonthOrdersPresenter> monthOrdersPresenterMembersInjector;

  private final Provider<MonthOrdersContract.Model> modelProvider;

  private final Provider<MonthOrdersContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the injector and the providers without invoking them, so every get() reads them again.
   */
  public MonthOrdersPresenter_Factory(
      MembersInjector<MonthOrdersPresenter> monthOrdersPresenterMembersInjector,
      Provider<MonthOrdersContract.Model> modelProvider,
      Provider<MonthOrdersContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.monthOrdersPresenterMembersInjector = monthOrdersPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MonthOrdersPresenter get() {
    // Values go in as model, view, error handler, application, image loader and app manager, which
    // is the order of the MonthOrdersPresenter constructor's parameters. Each call constructs a
    // new presenter.
    return MembersInjectors.injectMembers(
        monthOrdersPresenterMembersInjector,
        new MonthOrdersPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static helper that wraps the same seven arguments in a new factory.
   */
  public static Factory<MonthOrdersPresenter> create(
      MembersInjector<MonthOrdersPresenter> monthOrdersPresenterMembersInjector,
      Provider<MonthOrdersContract.Model> modelProvider,
      Provider<MonthOrdersContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MonthOrdersPresenter_Factory(
        monthOrdersPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
