/*
 * Supplies SelectLinePresenter instances to Dagger. It keeps a MembersInjector and one Provider
 * for each presenter constructor argument. get draws a value from every provider, calls the
 * presenter constructor with them in parameter order, and then lets the injector set the
 * presenter's injected members. Because no instance is stored, each get call creates a new
 * presenter; sharing one per activity depends on how the factory is wrapped. Any change to the
 * presenter constructor's parameters must be matched by the fields, both parameter lists and the
 * argument order in get.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.SelectLineContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectLinePresenter_Factory implements Factory<SelectLinePresenter> {
  /**
   * Used only after construction, so injected members become available after the constructor body
   * has finished.
   */
  private final MembersInjector<SelectLinePresenter> selectLinePresenterMembersInjector;

  private final Provider<SelectLineContract.Model> modelProvider;

  private final Provider<SelectLineContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SelectLinePresenter_Factory(
      MembersInjector<SelectLinePresenter> selectLinePresenterMembersInjector,
      Provider<SelectLineContract.Model> modelProvider,
      Provider<SelectLineContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.selectLinePresenterMembersInjector = selectLinePresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SelectLinePresenter get() {
    // Queries all six providers afresh on each call; injectMembers returns the same presenter it
    // was given, now with members injected.
    return MembersInjectors.injectMembers(
        selectLinePresenterMembersInjector,
        new SelectLinePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Forwards its arguments unchanged to the constructor and performs no validation.
   */
  public static Factory<SelectLinePresenter> create(
      MembersInjector<SelectLinePresenter> selectLinePresenterMembersInjector,
      Provider<SelectLineContract.Model> modelProvider,
      Provider<SelectLineContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectLinePresenter_Factory(
        selectLinePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
