/*
 * Builds the object graph behind one WebActivity. An AppComponent supplies the shared repository
 * manager, Gson, Application, error handler, image loader and app manager, while a WebModule
 * supplies the view and binds WebModel as the contract model. Builder checks both inputs, and the
 * constructor runs initialize() once to chain the providers in dependency order. inject() then
 * pushes the resulting presenter into the activity. Scoped providers memoize per component
 * instance, so each built component owns its own model, view and presenter.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.WebModule;
import com.belredor.taxidriver.di.module.WebModule_ProvideWebModelFactory;
import com.belredor.taxidriver.di.module.WebModule_ProvideWebViewFactory;
import com.belredor.taxidriver.mvp.contract.WebContract;
import com.belredor.taxidriver.mvp.model.WebModel;
import com.belredor.taxidriver.mvp.model.WebModel_Factory;
import com.belredor.taxidriver.mvp.presenter.WebPresenter;
import com.belredor.taxidriver.mvp.presenter.WebPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.WebActivity;
import com.belredor.taxidriver.mvp.ui.activity.WebActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires WebActivity to its presenter, model and view using WebModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerWebComponent implements WebComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<WebModel> webModelProvider;

  private Provider<WebContract.Model> provideWebModelProvider;

  private Provider<WebContract.View> provideWebViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized: the first get() builds the presenter from the model, the view and four AppComponent
   * providers, and every later call returns that same presenter, including calls made by repeated
   * inject().
   */
  private Provider<WebPresenter> webPresenterProvider;

  /**
   * Copies the presenter from webPresenterProvider into the activity's injectable members.
   */
  private MembersInjector<WebActivity> webActivityMembersInjector;

  /**
   * Private, so a component can only be made through Builder.build(), after both required inputs
   * have been checked.
   */
  private DaggerWebComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every provider
   * is assigned before any provider that takes it.
   */
  private void initialize(final Builder builder) {

    // The AppComponent-backed factories are not memoized: each get() calls the AppComponent method
    // again and throws NullPointerException with the message below if that method returns null.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          // Captured when the factory is created; build() has already rejected a null
          // appComponent, so this is never null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.webModelProvider =
        DoubleCheck.provider(
            WebModel_Factory.create(
                MembersInjectors.<WebModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Adapts the scoped WebModel to WebContract.Model through WebModule.provideWebModel, then
    // caches the result so every consumer in this component shares one model.
    this.provideWebModelProvider =
        DoubleCheck.provider(
            WebModule_ProvideWebModelFactory.create(builder.webModule, webModelProvider));

    // Hands out the view held by the WebModule, cached after the first call.
    this.provideWebViewProvider =
        DoubleCheck.provider(WebModule_ProvideWebViewFactory.create(builder.webModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned only after all seven providers it takes are set. For example, moving this above the
    // rxErrorHandlerProvider assignment would hand the factory a null provider, and the failure
    // would only show when a presenter is requested.
    this.webPresenterProvider =
        DoubleCheck.provider(
            WebPresenter_Factory.create(
                MembersInjectors.<WebPresenter>noOp(),
                provideWebModelProvider,
                provideWebViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads webPresenterProvider, which must already be set.
    this.webActivityMembersInjector = WebActivity_MembersInjector.create(webPresenterProvider);
  }

  @Override
  public void inject(WebActivity activity) {
    // Each call injects the activity again; on the same component it receives the same cached
    // presenter.
    webActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs: the setters reject null at once, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    private WebModule webModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Can be called more than once; each call yields a separate component with its own scoped
     * instances, sharing the same module and AppComponent.
     */
    public WebComponent build() {
      if (webModule == null) {
        throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebComponent(this);
    }

    public Builder webModule(WebModule webModule) {
      // checkNotNull throws NullPointerException here, so a null module fails at the setter rather
      // than later at build().
      this.webModule = Preconditions.checkNotNull(webModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
