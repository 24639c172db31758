/*
 * Provides SameCityOrderActivity with a presenter built from the SameCityOrderModule contract
 * model and view plus six shared services from AppComponent. initialize links the providers in
 * dependency order, so each provider exists before any provider that takes it. The model, contract
 * model, view and presenter are lazy and cached once per component. Callers use builder(), set
 * both inputs, build(), then inject(activity); the first inject pulls the whole chain.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.SameCityOrderModule;
import com.belredor.taxidriver.di.module.SameCityOrderModule_ProvideSameCityOrderModelFactory;
import com.belredor.taxidriver.di.module.SameCityOrderModule_ProvideSameCityOrderViewFactory;
import com.belredor.taxidriver.mvp.contract.SameCityOrderContract;
import com.belredor.taxidriver.mvp.model.SameCityOrderModel;
import com.belredor.taxidriver.mvp.model.SameCityOrderModel_Factory;
import com.belredor.taxidriver.mvp.presenter.SameCityOrderPresenter;
import com.belredor.taxidriver.mvp.presenter.SameCityOrderPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.SameCityOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.SameCityOrderActivity_MembersInjector;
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
 * Wires SameCityOrderActivity to its presenter, model and view using SameCityOrderModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerSameCityOrderComponent implements SameCityOrderComponent {
  /**
   * Pass-through provider: every get() calls the AppComponent again and keeps nothing, as do the
   * other AppComponent-backed providers.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model; only the module's contract model provider consumes it directly.
   */
  private Provider<SameCityOrderModel> sameCityOrderModelProvider;

  /**
   * Contract model seen by the presenter, derived by the module from the concrete model.
   */
  private Provider<SameCityOrderContract.Model> provideSameCityOrderModelProvider;

  private Provider<SameCityOrderContract.View> provideSameCityOrderViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Because it is DoubleCheck-wrapped, every activity injected by one component receives the same
   * presenter.
   */
  private Provider<SameCityOrderPresenter> sameCityOrderPresenterProvider;

  private MembersInjector<SameCityOrderActivity> sameCityOrderActivityMembersInjector;

  /**
   * Construction runs initialize at once; no model, view or presenter is created yet, only the
   * providers.
   */
  private DaggerSameCityOrderComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with both inputs unset, so build() throws until both setters have been
   * called.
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
          // Taken from the Builder when this factory is created; build() has already checked it is
          // non-null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException carrying the message
            // below, thrown when the model is first built.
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
    this.sameCityOrderModelProvider =
        DoubleCheck.provider(
            SameCityOrderModel_Factory.create(
                MembersInjectors.<SameCityOrderModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // With DoubleCheck, the first get() asks the module for the contract model and every later
    // get() returns that same object.
    this.provideSameCityOrderModelProvider =
        DoubleCheck.provider(
            SameCityOrderModule_ProvideSameCityOrderModelFactory.create(builder.sameCityOrderModule, sameCityOrderModelProvider));

    // The view needs only the module, so it is independent of all AppComponent providers.
    this.provideSameCityOrderViewProvider =
        DoubleCheck.provider(SameCityOrderModule_ProvideSameCityOrderViewFactory.create(builder.sameCityOrderModule));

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

    // The presenter takes the contract model and view plus the error handler, Application, image
    // loader and app manager; applicationProvider is shared with the model.
    this.sameCityOrderPresenterProvider =
        DoubleCheck.provider(
            SameCityOrderPresenter_Factory.create(
                MembersInjectors.<SameCityOrderPresenter>noOp(),
                provideSameCityOrderModelProvider,
                provideSameCityOrderViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads sameCityOrderPresenterProvider, which must already be set.
    this.sameCityOrderActivityMembersInjector = SameCityOrderActivity_MembersInjector.create(sameCityOrderPresenterProvider);
  }

  @Override
  public void inject(SameCityOrderActivity activity) {
    // The first call on a component builds the presenter and its scoped dependencies through
    // sameCityOrderPresenterProvider; later calls reuse them.
    sameCityOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both inputs are mandatory: setters refuse null and build() refuses an unset field.
   */
  public static final class Builder {
    private SameCityOrderModule sameCityOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    public SameCityOrderComponent build() {
      // Example: builder().sameCityOrderModule(m).build() passes this check but fails the next one
      // with "com.jess.arms.di.component.AppComponent must be set".
      if (sameCityOrderModule == null) {
        throw new IllegalStateException(SameCityOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder keeps its values, so each build() makes another component with separate scoped
      // instances.
      return new DaggerSameCityOrderComponent(this);
    }

    public Builder sameCityOrderModule(SameCityOrderModule sameCityOrderModule) {
      // Null throws NullPointerException here; a repeat call replaces the module for later builds.
      this.sameCityOrderModule = Preconditions.checkNotNull(sameCityOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule; the value is later read by each pass-through factory in initialize.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
