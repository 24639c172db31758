/*
 * Creates SelectCompanyPresenter objects for Dagger from seven stored dependencies. These are a
 * MembersInjector and six Providers, one for each presenter constructor parameter. On every get
 * call, each provider is asked for a value and a new presenter is built from them. The injector
 * then completes the presenter's injected members. Nothing is cached here, so scoping to one
 * presenter per activity relies on how the factory is wrapped. The provider list must mirror the
 * presenter constructor, so changing that constructor means changing the fields, both parameter
 * lists and get.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.SelectCompanyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectCompanyPresenter_Factory implements Factory<SelectCompanyPresenter> {
  /**
   * Runs on the presenter only after its constructor returns, so injected members are not yet set
   * while the constructor executes.
   */
  private final MembersInjector<SelectCompanyPresenter> selectCompanyPresenterMembersInjector;

  private final Provider<SelectCompanyContract.Model> modelProvider;

  private final Provider<SelectCompanyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SelectCompanyPresenter_Factory(
      MembersInjector<SelectCompanyPresenter> selectCompanyPresenterMembersInjector,
      Provider<SelectCompanyContract.Model> modelProvider,
      Provider<SelectCompanyContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.selectCompanyPresenterMembersInjector = selectCompanyPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SelectCompanyPresenter get() {
    // Each get asks all six providers again and constructs a new presenter; injectMembers hands
    // back the same object after injecting it.
    return MembersInjectors.injectMembers(
        selectCompanyPresenterMembersInjector,
        new SelectCompanyPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static shortcut that just calls the constructor with the same arguments in the same order.
   */
  public static Factory<SelectCompanyPresenter> create(
      MembersInjector<SelectCompanyPresenter> selectCompanyPresenterMembersInjector,
      Provider<SelectCompanyContract.Model> modelProvider,
      Provider<SelectCompanyContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectCompanyPresenter_Factory(
        selectCompanyPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
