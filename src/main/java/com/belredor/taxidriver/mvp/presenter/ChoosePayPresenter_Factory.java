/*
 * Builds ChoosePayPresenter instances for Dagger. The constructor keeps one MembersInjector and
 * six Providers. Each get() call pulls a fresh value from every provider, passes them to the
 * presenter constructor in a fixed order, then runs member injection on the new object before
 * returning it. The static create method is a shortcut to the constructor, used when the factory
 * is wired up.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.ChoosePayContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChoosePayPresenter_Factory implements Factory<ChoosePayPresenter> {
  /**
   * Runs on each newly constructed presenter and fills in any injected members that the
   * constructor does not take.
   */
  private final MembersInjector<ChoosePayPresenter> choosePayPresenterMembersInjector;

  private final Provider<ChoosePayContract.Model> modelProvider;

  private final Provider<ChoosePayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChoosePayPresenter_Factory(
      MembersInjector<ChoosePayPresenter> choosePayPresenterMembersInjector,
      Provider<ChoosePayContract.Model> modelProvider,
      Provider<ChoosePayContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.choosePayPresenterMembersInjector = choosePayPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ChoosePayPresenter get() {
    // The providers are queried in the same order as the ChoosePayPresenter constructor
    // parameters: model, view, error handler, application, image loader, app manager. Reordering
    // them would hand values to the wrong parameters or fail to compile. Nothing is cached here,
    // so whether instances are shared depends only on the providers.
    return MembersInjectors.injectMembers(
        choosePayPresenterMembersInjector,
        new ChoosePayPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same seven arguments in the same order as the constructor and returns the result
   * typed as the Factory interface.
   */
  public static Factory<ChoosePayPresenter> create(
      MembersInjector<ChoosePayPresenter> choosePayPresenterMembersInjector,
      Provider<ChoosePayContract.Model> modelProvider,
      Provider<ChoosePayContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChoosePayPresenter_Factory(
        choosePayPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
