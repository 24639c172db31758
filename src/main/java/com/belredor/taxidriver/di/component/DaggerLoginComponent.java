/*
 * Builds a set of providers that yield the Login presenter and hand it to LoginActivity. Builder
 * takes a LoginModule and an AppComponent, and build() refuses to go on until both are set.
 * initialize turns each AppComponent accessor into an uncached factory. On those it layers cached
 * providers for the model, the contract model, the view and the presenter. inject() then only runs
 * the members injector created at the end of initialize. No AppComponent accessor is called before
 * some provider's get() is reached.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.LoginModule;
import com.belredor.taxidriver.di.module.LoginModule_ProvideLoginModelFactory;
import com.belredor.taxidriver.di.module.LoginModule_ProvideLoginViewFactory;
import com.belredor.taxidriver.mvp.contract.LoginContract;
import com.belredor.taxidriver.mvp.model.LoginModel;
import com.belredor.taxidriver.mvp.model.LoginModel_Factory;
import com.belredor.taxidriver.mvp.presenter.LoginPresenter;
import com.belredor.taxidriver.mvp.presenter.LoginPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity_MembersInjector;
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
 * Wires LoginActivity to its presenter, model and view using LoginModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Forwards to the AppComponent on every get(); only the LoginModel factory reads it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete LoginModel, cached once per component; it reaches the presenter only through the
   * module's provide method.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * Contract-typed model returned by LoginModule when given the cached LoginModel.
   */
  private Provider<LoginContract.Model> provideLoginModelProvider;

  /**
   * View from LoginModule, cached so it stays a single instance within one component.
   */
  private Provider<LoginContract.View> provideLoginViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so every activity injected through one component gets the same presenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Reached only from Builder.build, after both builder fields were checked for null.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A fresh builder has neither input set; build() fails until loginModule and appComponent are
   * both given.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every provider
   * is assigned before any provider that takes it.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          // A copy of the builder's field taken at creation, unaffected by later changes to the
          // builder.
          private final AppComponent appComponent = builder.appComponent;

          // No caching: every call goes back to the AppComponent, which decides whether the same
          // instance comes back.
          @Override
          public IRepositoryManager get() {
            // If the AppComponent returns null, this throws NullPointerException with the message
            // shown, at call time rather than at build().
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
            // The same factory instance is passed to both the LoginModel and the presenter.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(
                MembersInjectors.<LoginModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Because of DoubleCheck, LoginModule's model provide method runs at most once for this
    // component.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));

    // Depends only on the module, with no AppComponent input.
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            // Read only by the presenter factory; a null here fails the first presenter get().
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

    // The model and view arrive as contract types, and the argument order has to match
    // LoginPresenter_Factory.create.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                MembersInjectors.<LoginPresenter>noOp(),
                provideLoginModelProvider,
                provideLoginViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads loginPresenterProvider, which must already be set.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Every call goes through the same cached presenter provider, so repeated injections on one
   * component share the presenter.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Keeps both inputs until build(); each build() makes a new component, but it reuses the same
   * module and AppComponent objects.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, builder().appComponent(c).build() throws
     * IllegalStateException naming LoginModule, and builder().loginModule(m).build() names
     * AppComponent instead.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it again overwrites the earlier
     * module.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Same immediate null check as loginModule; the last value given is the one build() uses.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
