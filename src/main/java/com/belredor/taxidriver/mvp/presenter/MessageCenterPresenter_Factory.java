/*
 * Builds MessageCenterPresenter instances for Dagger. Each get() call reads one value from each of
 * the six providers and passes them to the presenter constructor in a fixed order. It then runs
 * the members injector on the new object and returns it, so constructor injection always comes
 * before member injection. Nothing is resolved when the factory itself is built; the providers are
 * called only inside get().
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.MessageCenterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageCenterPresenter_Factory implements Factory<MessageCenterPresenter> {
  /**
   * Applied to each new presenter after its constructor has run. MembersInjectors.injectMembers
   * runs it and hands back the same instance.
   */
  private final MembersInjector<MessageCenterPresenter> messageCenterPresenterMembersInjector;

  private final Provider<MessageCenterContract.Model> modelProvider;

  private final Provider<MessageCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the injector and the providers without calling any of them, so their values are
   * read afresh on every get().
   */
  public MessageCenterPresenter_Factory(
      MembersInjector<MessageCenterPresenter> messageCenterPresenterMembersInjector,
      Provider<MessageCenterContract.Model> modelProvider,
      Provider<MessageCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.messageCenterPresenterMembersInjector = messageCenterPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MessageCenterPresenter get() {
    // Provider values go in as model, view, error handler, application, image loader and app
    // manager, matching the presenter constructor's parameter order. Every call creates a new
    // presenter; whether the arguments are shared depends on the providers.
    return MembersInjectors.injectMembers(
        messageCenterPresenterMembersInjector,
        new MessageCenterPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the same seven arguments in a new factory, exactly as the
   * constructor does.
   */
  public static Factory<MessageCenterPresenter> create(
      MembersInjector<MessageCenterPresenter> messageCenterPresenterMembersInjector,
      Provider<MessageCenterContract.Model> modelProvider,
      Provider<MessageCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MessageCenterPresenter_Factory(
        messageCenterPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
