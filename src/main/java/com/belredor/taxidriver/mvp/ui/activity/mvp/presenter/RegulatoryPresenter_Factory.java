/*
 * Supplies RegulatoryPresenter instances for Dagger. On each get() it reads one value from each of
 * six providers, constructs the presenter with them, and then applies the members injector to the
 * new object before returning it. Construction always precedes member injection. The factory holds
 * no state besides the references passed in, so every call produces a new presenter.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.RegulatoryContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegulatoryPresenter_Factory implements Factory<RegulatoryPresenter> {
  /**
   * Applied after construction; injectMembers hands back the same presenter it was given.
   */
  private final MembersInjector<RegulatoryPresenter> regulatoryPresenterMembersInjector;

  private final Provider<RegulatoryContract.Model> modelProvider;

  private final Provider<RegulatoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Its value is passed fifth to the constructor, between the application and the app manager.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RegulatoryPresenter_Factory(
      MembersInjector<RegulatoryPresenter> regulatoryPresenterMembersInjector,
      Provider<RegulatoryContract.Model> modelProvider,
      Provider<RegulatoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.regulatoryPresenterMembersInjector = regulatoryPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RegulatoryPresenter get() {
    // Provider order follows the constructor's parameters: model, view, error handler,
    // application, image loader, app manager.
    return MembersInjectors.injectMembers(
        regulatoryPresenterMembersInjector,
        new RegulatoryPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments in the same
   * order.
   */
  public static Factory<RegulatoryPresenter> create(
      MembersInjector<RegulatoryPresenter> regulatoryPresenterMembersInjector,
      Provider<RegulatoryContract.Model> modelProvider,
      Provider<RegulatoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RegulatoryPresenter_Factory(
        regulatoryPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
