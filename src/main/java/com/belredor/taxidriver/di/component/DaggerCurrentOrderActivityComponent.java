/*
 * Builds the object graph for the current order screen and injects it into CurrentOrderActivity.
 * Builder takes a CurrentOrderActivityModule and an AppComponent, and build() passes the builder
 * to the private constructor, which runs initialize. initialize turns six AppComponent lookups
 * into providers and feeds them into a memoized CurrentOrderActivityModel, the module's contract
 * model and view, and a memoized CurrentOrderActivityPresenter. The presenter provider backs the
 * activity's members injector. Nothing in the model, view and presenter chain is constructed until
 * inject triggers the first get().
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.CurrentOrderActivityModule;
import com.belredor.taxidriver.di.module.CurrentOrderActivityModule_ProvideCurrentOrderActivityModelFactory;
import com.belredor.taxidriver.di.module.CurrentOrderActivityModule_ProvideCurrentOrderActivityViewFactory;
import com.belredor.taxidriver.mvp.contract.CurrentOrderActivityContract;
import com.belredor.taxidriver.mvp.model.CurrentOrderActivityModel;
import com.belredor.taxidriver.mvp.model.CurrentOrderActivityModel_Factory;
import com.belredor.taxidriver.mvp.presenter.CurrentOrderActivityPresenter;
import com.belredor.taxidriver.mvp.presenter.CurrentOrderActivityPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.CurrentOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.CurrentOrderActivity_MembersInjector;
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
 * Wires CurrentOrderActivity to its presenter, model and view using CurrentOrderActivityModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerCurrentOrderActivityComponent implements CurrentOrderActivityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized concrete model; the module's contract model provider receives it as input.
   */
  private Provider<CurrentOrderActivityModel> currentOrderActivityModelProvider;

  private Provider<CurrentOrderActivityContract.Model> provideCurrentOrderActivityModelProvider;

  private Provider<CurrentOrderActivityContract.View> provideCurrentOrderActivityViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter, handed out unchanged on every inject through this component.
   */
  private Provider<CurrentOrderActivityPresenter> currentOrderActivityPresenterProvider;

  /**
   * Set from the presenter provider as the final step of initialize and used only by inject.
   */
  private MembersInjector<CurrentOrderActivity> currentOrderActivityMembersInjector;

  /**
   * Private; Builder.build() is the only caller, and it has already checked both inputs for null.
   */
  private DaggerCurrentOrderActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Gives an empty Builder; both currentOrderActivityModule(...) and appComponent(...) must be
   * supplied before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every provider
   * is assigned before any provider that takes it.
   */
  private void initialize(final Builder builder) {

    // The AppComponent is copied from the builder when this factory is constructed; get() calls
    // repositoryManager() on each use and keeps no result, so reuse depends on the AppComponent.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent is turned into a NullPointerException with this
            // message, thrown at the lookup rather than later in the model.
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

    // Both the model and presenter factories depend on this, so it must be set before either.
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
    this.currentOrderActivityModelProvider =
        DoubleCheck.provider(
            CurrentOrderActivityModel_Factory.create(
                MembersInjectors.<CurrentOrderActivityModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // DoubleCheck ensures the module's model method is called at most once per component; its
    // argument is the concrete model from currentOrderActivityModelProvider.
    this.provideCurrentOrderActivityModelProvider =
        DoubleCheck.provider(
            CurrentOrderActivityModule_ProvideCurrentOrderActivityModelFactory.create(builder.currentOrderActivityModule, currentOrderActivityModelProvider));

    // Depends only on the module; CurrentOrderActivityModule decides the View object returned.
    this.provideCurrentOrderActivityViewProvider =
        DoubleCheck.provider(CurrentOrderActivityModule_ProvideCurrentOrderActivityViewFactory.create(builder.currentOrderActivityModule));

    // Only the presenter uses this and the next two bridges, so they need only be ready before it.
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

    // Providers are passed in the order of CurrentOrderActivityPresenter_Factory.create's
    // parameters; the noOp() injector adds no member injection to the presenter after
    // construction.
    this.currentOrderActivityPresenterProvider =
        DoubleCheck.provider(
            CurrentOrderActivityPresenter_Factory.create(
                MembersInjectors.<CurrentOrderActivityPresenter>noOp(),
                provideCurrentOrderActivityModelProvider,
                provideCurrentOrderActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads currentOrderActivityPresenterProvider, which must already be set.
    this.currentOrderActivityMembersInjector = CurrentOrderActivity_MembersInjector.create(currentOrderActivityPresenterProvider);
  }

  @Override
  public void inject(CurrentOrderActivity activity) {
    // The first call makes the DoubleCheck wrappers create the model, contract model, view and
    // presenter; another activity injected by the same component receives that presenter too.
    currentOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs; the setters reject null at once, and build() rejects either input left
   * unset.
   */
  public static final class Builder {
    private CurrentOrderActivityModule currentOrderActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public CurrentOrderActivityComponent build() {
      // Checked before appComponent, so if both are missing the message is
      // "com.belredor.taxidriver.di.module.CurrentOrderActivityModule must be set".
      if (currentOrderActivityModule == null) {
        throw new IllegalStateException(CurrentOrderActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the builder only once, so modifying it later has no effect on this
      // component; each further build() creates an independent component with its own scoped
      // instances.
      return new DaggerCurrentOrderActivityComponent(this);
    }

    public Builder currentOrderActivityModule(CurrentOrderActivityModule currentOrderActivityModule) {
      // A null module throws NullPointerException here; setting again overwrites the earlier
      // value.
      this.currentOrderActivityModule = Preconditions.checkNotNull(currentOrderActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused in the same way; build() uses whichever AppComponent was set last.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
