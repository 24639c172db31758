/*
 * Provides the registration screen RegActivity with its presenter. AppComponent supplies six
 * shared services and RegModule supplies the contract model and view. The concrete model, contract
 * model, view and presenter are each built once per component and only when first needed. Use goes
 * builder(), set RegModule and AppComponent, build(), then inject(activity), which triggers the
 * chain through the presenter provider.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.RegModule;
import com.belredor.taxidriver.di.module.RegModule_ProvideRegModelFactory;
import com.belredor.taxidriver.di.module.RegModule_ProvideRegViewFactory;
import com.belredor.taxidriver.mvp.contract.RegContract;
import com.belredor.taxidriver.mvp.model.RegModel;
import com.belredor.taxidriver.mvp.model.RegModel_Factory;
import com.belredor.taxidriver.mvp.presenter.RegPresenter;
import com.belredor.taxidriver.mvp.presenter.RegPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.RegActivity;
import com.belredor.taxidriver.mvp.ui.activity.RegActivity_MembersInjector;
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
 * Wires RegActivity to its presenter, model and view using RegModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerRegComponent implements RegComponent {
  /**
   * Not cached: the repository manager and the other AppComponent-backed providers re-query the
   * AppComponent on each get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, built from the repository manager, Gson and Application providers, then
   * exposed as RegContract.Model by the module.
   */
  private Provider<RegModel> regModelProvider;

  private Provider<RegContract.Model> provideRegModelProvider;

  private Provider<RegContract.View> provideRegViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * One presenter per component: a second inject on the same component hands over the same
   * RegPresenter.
   */
  private Provider<RegPresenter> regPresenterProvider;

  private MembersInjector<RegActivity> regActivityMembersInjector;

  /**
   * Reachable only from Builder.build(), after both inputs were checked for null.
   */
  private DaggerRegComponent(Builder builder) {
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

    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          // Captured when the factory is made; later Builder changes do not reach an already built
          // component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null repository manager from AppComponent surfaces as NullPointerException with
            // the message below when the model is first built.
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
    this.regModelProvider =
        DoubleCheck.provider(
            RegModel_Factory.create(
                MembersInjectors.<RegModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module turns the concrete model into the contract model; DoubleCheck caches the result
    // for this component.
    this.provideRegModelProvider =
        DoubleCheck.provider(
            RegModule_ProvideRegModelFactory.create(builder.regModule, regModelProvider));

    // The view comes solely from the module given to the Builder.
    this.provideRegViewProvider =
        DoubleCheck.provider(RegModule_ProvideRegViewFactory.create(builder.regModule));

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

    // The presenter sees the model and view only through their contract types and gets four more
    // services from AppComponent.
    this.regPresenterProvider =
        DoubleCheck.provider(
            RegPresenter_Factory.create(
                MembersInjectors.<RegPresenter>noOp(),
                provideRegModelProvider,
                provideRegViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads regPresenterProvider, which must already be set.
    this.regActivityMembersInjector = RegActivity_MembersInjector.create(regPresenterProvider);
  }

  @Override
  public void inject(RegActivity activity) {
    // The first call builds the presenter and its scoped dependencies through
    // regPresenterProvider; later calls reuse them.
    regActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null immediately, and build() rejects any input still unset.
   */
  public static final class Builder {
    private RegModule regModule;

    private AppComponent appComponent;

    private Builder() {}

    public RegComponent build() {
      // Example: builder().build() with nothing set fails here on the module, so the AppComponent
      // check is never reached.
      if (regModule == null) {
        throw new IllegalStateException(RegModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Calling build() again on the same Builder yields a new component with its own scoped
      // instances.
      return new DaggerRegComponent(this);
    }

    public Builder regModule(RegModule regModule) {
      // Throws NullPointerException on null; a later call overwrites the module for subsequent
      // builds.
      this.regModule = Preconditions.checkNotNull(regModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException on null; returns this for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
