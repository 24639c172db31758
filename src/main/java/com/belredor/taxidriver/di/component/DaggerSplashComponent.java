/*
 * Assembles the splash screen's dependencies. Six services come from the AppComponent, and
 * SplashModule turns SplashModel into the contract model and supplies the view. initialize links
 * model, contract model, view and services into a scoped presenter provider and wraps it in a
 * members injector. inject(SplashActivity) delegates to that injector, so every activity injected
 * through one component shares one presenter.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.SplashModule;
import com.belredor.taxidriver.di.module.SplashModule_ProvideSplashModelFactory;
import com.belredor.taxidriver.di.module.SplashModule_ProvideSplashViewFactory;
import com.belredor.taxidriver.mvp.contract.SplashContract;
import com.belredor.taxidriver.mvp.model.SplashModel;
import com.belredor.taxidriver.mvp.model.SplashModel_Factory;
import com.belredor.taxidriver.mvp.presenter.SplashPresenter;
import com.belredor.taxidriver.mvp.presenter.SplashPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.SplashActivity;
import com.belredor.taxidriver.mvp.ui.activity.SplashActivity_MembersInjector;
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
 * Wires SplashActivity to its presenter, model and view using SplashModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Like the Gson and Application providers that follow, this forwards to the AppComponent on
   * every get() and is consumed by the SplashModel factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck caches the first SplashModel built; later get() calls return it.
   */
  private Provider<SplashModel> splashModelProvider;

  /**
   * Contract-typed wrapper that the presenter factory takes instead of the concrete model
   * provider.
   */
  private Provider<SplashContract.Model> provideSplashModelProvider;

  private Provider<SplashContract.View> provideSplashViewProvider;

  /**
   * Like the image loader and app manager providers, this is consumed only by the presenter
   * factory and asks the AppComponent afresh each time.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Wires the providers without creating any object; construction waits for the first get().
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts with both inputs unset; build() throws until splashModule and appComponent are
   * supplied.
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
          // Captured when this factory is constructed, so each later get() uses the AppComponent
          // the builder held at that moment.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // Turns a null result from the AppComponent into NullPointerException carrying this
            // message.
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

    // Not scoped: the model and the presenter each trigger their own Application() call.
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
    this.splashModelProvider =
        DoubleCheck.provider(
            SplashModel_Factory.create(
                MembersInjectors.<SplashModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module receives the scoped SplashModel provider, and DoubleCheck limits its provide
    // method to one call per component.
    this.provideSplashModelProvider =
        DoubleCheck.provider(
            SplashModule_ProvideSplashModelFactory.create(builder.splashModule, splashModelProvider));

    // The view comes from the module instance alone, with no other providers involved.
    this.provideSplashViewProvider =
        DoubleCheck.provider(SplashModule_ProvideSplashViewFactory.create(builder.splashModule));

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

    // Example: when the injector first asks for a presenter, this builds the contract model (and
    // through it SplashModel), the view and the four services. Any later request returns that
    // cached presenter.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(
                MembersInjectors.<SplashPresenter>noOp(),
                provideSplashModelProvider,
                provideSplashViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads splashPresenterProvider, which must already be set.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
  }

  /**
   * Any number of activities may be passed; they all receive presenter state from the same scoped
   * provider.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters chain, and calling one a second time overwrites the value set before.
   */
  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so a builder with neither input set reports SplashModule.
     * Example: builder().splashModule(m).build() throws IllegalStateException naming
     * AppComponent's canonical name plus " must be set".
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      // Passing null fails here with NullPointerException rather than later in build().
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule applies; initialize copies this into every AppComponent-backed factory.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
