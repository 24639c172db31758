/*
 * Creates InvitationPresenter objects for Dagger's Factory interface. It stores a members injector
 * and one provider for each of the six constructor arguments. get pulls a fresh value from every
 * provider, builds a new InvitationPresenter with them in that order, then runs the members
 * injector on it before returning. Because get keeps no reference to the presenter it returns,
 * every call yields a separate instance.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.InvitationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvitationPresenter_Factory implements Factory<InvitationPresenter> {
  /**
   * Applied after the presenter is constructed, to set any members that the constructor does not
   * take.
   */
  private final MembersInjector<InvitationPresenter> invitationPresenterMembersInjector;

  private final Provider<InvitationContract.Model> modelProvider;

  private final Provider<InvitationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only saves the providers; none of them is asked for a value until get is called.
   */
  public InvitationPresenter_Factory(
      MembersInjector<InvitationPresenter> invitationPresenterMembersInjector,
      Provider<InvitationContract.Model> modelProvider,
      Provider<InvitationContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.invitationPresenterMembersInjector = invitationPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The argument order passed to the InvitationPresenter constructor is model, view, error
   * handler, application, image loader, app manager; any change to that constructor needs the same
   * change here.
   */
  @Override
  public InvitationPresenter get() {
    return MembersInjectors.injectMembers(
        invitationPresenterMembersInjector,
        new InvitationPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static helper that simply calls the constructor, returning the instance through the Factory
   * interface.
   */
  public static Factory<InvitationPresenter> create(
      MembersInjector<InvitationPresenter> invitationPresenterMembersInjector,
      Provider<InvitationContract.Model> modelProvider,
      Provider<InvitationContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InvitationPresenter_Factory(
        invitationPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
