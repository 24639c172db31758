/*
 * Builds MessageWebPresenter instances for Dagger. On each get() it takes one value from each of
 * the six providers, feeds them to the presenter constructor in a fixed order, then applies the
 * members injector to the result before returning it. Constructor arguments are therefore always
 * in place before member injection runs. Creating the factory resolves nothing, because the
 * providers are called only from get().
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.mvp.contract.MessageWebContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageWebPresenter_Factory implements Factory<MessageWebPresenter> {
  /**
   * Runs on each freshly constructed presenter. MembersInjectors.injectMembers returns the same
   * object it injected.
   */
  private final MembersInjector<MessageWebPresenter> messageWebPresenterMembersInjector;

  private final Provider<MessageWebContract.Model> modelProvider;

  private final Provider<MessageWebContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps references to the injector and the providers without calling them; each get() reads them
   * again.
   */
  public MessageWebPresenter_Factory(
      MembersInjector<MessageWebPresenter> messageWebPresenterMembersInjector,
      Provider<MessageWebContract.Model> modelProvider,
      Provider<MessageWebContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.messageWebPresenterMembersInjector = messageWebPresenterMembersInjector;
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MessageWebPresenter get() {
    // Arguments are passed as model, view, error handler, application, image loader and app
    // manager, which must stay in the order of the presenter constructor's parameters. A new
    // presenter is built on every call.
    return MembersInjectors.injectMembers(
        messageWebPresenterMembersInjector,
        new MessageWebPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static helper that builds a factory from the same seven arguments the constructor takes.
   */
  public static Factory<MessageWebPresenter> create(
      MembersInjector<MessageWebPresenter> messageWebPresenterMembersInjector,
      Provider<MessageWebContract.Model> modelProvider,
      Provider<MessageWebContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MessageWebPresenter_Factory(
        messageWebPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
