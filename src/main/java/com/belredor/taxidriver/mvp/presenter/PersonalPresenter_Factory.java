/*
 * Creates PersonalPresenter objects for Dagger. get() asks each of the six providers for a value,
 * builds the presenter with them, then applies the members injector and returns the result; create
 * wraps the constructor.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.PersonalContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  /**
   * Runs on each new presenter after its constructor, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<PersonalPresenter> personalPresenterMembersInjector;

  private final Provider<PersonalContract.Model> modelProvider;

  private final Provider<PersonalContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PersonalPresenter_Factory(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<PersonalContract.Model> modelProvider,
      Provider<PersonalContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.personalPresenterMembersInjector = personalPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * No instance is cached, so each call yields a separate presenter built from the current
   * provider values.
   */
  @Override
  public PersonalPresenter get() {
    // Argument order matches the PersonalPresenter constructor: model, view, handler, application,
    // image loader, app manager.
    return MembersInjectors.injectMembers(
        personalPresenterMembersInjector,
        new PersonalPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that passes its seven arguments straight to the constructor.
   */
  public static Factory<PersonalPresenter> create(
      MembersInjector<PersonalPresenter> personalPresenterMembersInjector,
      Provider<PersonalContract.Model> modelProvider,
      Provider<PersonalContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalPresenter_Factory(
        personalPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
