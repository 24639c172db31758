/*
 * Builds the object graph for the payment choice screen and injects it into ChoosePayActivity.
 * Builder gathers a ChoosePayModule and an AppComponent, and build() passes the builder to the
 * private constructor. initialize exposes six AppComponent lookups as providers and feeds them
 * into a memoized ChoosePayModel, the module's contract model and view, and a memoized
 * ChoosePayPresenter. That presenter provider backs the activity's members injector, so the first
 * inject call is what creates the model, view and presenter.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.ChoosePayModule;
import com.belredor.taxidriver.di.module.ChoosePayModule_ProvideChoosePayModelFactory;
import com.belredor.taxidriver.di.module.ChoosePayModule_ProvideChoosePayViewFactory;
import com.belredor.taxidriver.mvp.contract.ChoosePayContract;
import com.belredor.taxidriver.mvp.model.ChoosePayModel;
import com.belredor.taxidriver.mvp.model.ChoosePayModel_Factory;
import com.belredor.taxidriver.mvp.presenter.ChoosePayPresenter;
import com.belredor.taxidriver.mvp.presenter.ChoosePayPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.ChoosePayActivity;
import com.belredor.taxidriver.mvp.ui.activity.ChoosePayActivity_MembersInjector;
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
 * Wires ChoosePayActivity to its presenter, model and view using ChoosePayModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerChoosePayComponent implements ChoosePayComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized concrete model, consumed by the module's contract model provider.
   */
  private Provider<ChoosePayModel> choosePayModelProvider;

  private Provider<ChoosePayContract.Model> provideChoosePayModelProvider;

  private Provider<ChoosePayContract.View> provideChoosePayViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter; repeated inject calls on this component receive one instance.
   */
  private Provider<ChoosePayPresenter> choosePayPresenterProvider;

  /**
   * Created at the end of initialize from the presenter provider; inject uses nothing else.
   */
  private MembersInjector<ChoosePayActivity> choosePayActivityMembersInjector;

  /**
   * Only Builder.build() can call this, after it has checked both inputs.
   */
  private DaggerChoosePayComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts with neither input set; both choosePayModule(...) and appComponent(...) are needed
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every provider
   * is assigned before any provider that takes it.
   */
  private void initialize(final Builder builder) {

    // The AppComponent is captured from the builder at creation; each get() calls
    // repositoryManager() again, and this factory stores nothing.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // If the AppComponent returns null, checkNotNull throws NullPointerException with this
            // message at the lookup.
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

    // Both the model and the presenter factories take this provider, so it is assigned ahead of
    // both.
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
    this.choosePayModelProvider =
        DoubleCheck.provider(
            ChoosePayModel_Factory.create(
                MembersInjectors.<ChoosePayModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // With DoubleCheck the module's model method runs at most once per component, taking the
    // concrete model from choosePayModelProvider.
    this.provideChoosePayModelProvider =
        DoubleCheck.provider(
            ChoosePayModule_ProvideChoosePayModelFactory.create(builder.choosePayModule, choosePayModelProvider));

    // Needs only the module; ChoosePayModule decides the View object returned.
    this.provideChoosePayViewProvider =
        DoubleCheck.provider(ChoosePayModule_ProvideChoosePayViewFactory.create(builder.choosePayModule));

    // Read only by the presenter, as are the next two bridges, so they need only come before it.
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

    // Providers are passed in the parameter order of ChoosePayPresenter_Factory.create; noOp()
    // means no member injection runs on the presenter after construction.
    this.choosePayPresenterProvider =
        DoubleCheck.provider(
            ChoosePayPresenter_Factory.create(
                MembersInjectors.<ChoosePayPresenter>noOp(),
                provideChoosePayModelProvider,
                provideChoosePayViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads choosePayPresenterProvider, which must already be set.
    this.choosePayActivityMembersInjector = ChoosePayActivity_MembersInjector.create(choosePayPresenterProvider);
  }

  @Override
  public void inject(ChoosePayActivity activity) {
    // The first call has the DoubleCheck wrappers build the model, contract model, view and
    // presenter; any later activity injected by this component gets the same presenter.
    choosePayActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Stores the two inputs; the setters reject null right away and build() rejects an unset input.
   */
  public static final class Builder {
    private ChoosePayModule choosePayModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChoosePayComponent build() {
      // Checked before appComponent, so with both missing the message is
      // "com.belredor.taxidriver.di.module.ChoosePayModule must be set".
      if (choosePayModule == null) {
        throw new IllegalStateException(ChoosePayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder's values are consumed during initialize, so later changes to the builder do
      // not affect this component; building again gives an independent component with fresh scoped
      // instances.
      return new DaggerChoosePayComponent(this);
    }

    public Builder choosePayModule(ChoosePayModule choosePayModule) {
      // Null throws NullPointerException here; a second call replaces the stored module.
      this.choosePayModule = Preconditions.checkNotNull(choosePayModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null check; the last AppComponent given is the one used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
