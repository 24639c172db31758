/*
 * Builds the object graph for the account flow screen. The Builder collects an AccountFlowModule
 * and an AppComponent, build() checks that both are present, and initialize() turns them into a
 * chain of providers. Providers backed by the AppComponent forward every get() to it and reject
 * null results. The model, contract model, contract view and presenter are wrapped in DoubleCheck,
 * so each is created once per component. inject() is where the graph is used: it fills the
 * activity from the presenter provider, which pulls the model and view the first time it is asked.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.AccountFlowModule;
import com.belredor.taxidriver.di.module.AccountFlowModule_ProvideAccountFlowModelFactory;
import com.belredor.taxidriver.di.module.AccountFlowModule_ProvideAccountFlowViewFactory;
import com.belredor.taxidriver.mvp.contract.AccountFlowContract;
import com.belredor.taxidriver.mvp.model.AccountFlowModel;
import com.belredor.taxidriver.mvp.model.AccountFlowModel_Factory;
import com.belredor.taxidriver.mvp.presenter.AccountFlowPresenter;
import com.belredor.taxidriver.mvp.presenter.AccountFlowPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.AccountFlowActivity;
import com.belredor.taxidriver.mvp.ui.activity.AccountFlowActivity_MembersInjector;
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
 * Wires AccountFlowActivity to its presenter, model and view using AccountFlowModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerAccountFlowComponent implements AccountFlowComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the concrete AccountFlowModel; the presenter never sees this type, only the contract
   * model built from it.
   */
  private Provider<AccountFlowModel> accountFlowModelProvider;

  private Provider<AccountFlowContract.Model> provideAccountFlowModelProvider;

  /**
   * Supplied by the module instance given to the Builder, not by the AppComponent.
   */
  private Provider<AccountFlowContract.View> provideAccountFlowViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter, so every activity injected by this component receives the same instance.
   */
  private Provider<AccountFlowPresenter> accountFlowPresenterProvider;

  private MembersInjector<AccountFlowActivity> accountFlowActivityMembersInjector;

  /**
   * Private so that only Builder.build() can create a component, and it does so only after its
   * null checks pass.
   */
  private DaggerAccountFlowComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both accountFlowModule(...) and appComponent(...) must be called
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

    // Nothing is called on the AppComponent here. repositoryManager() runs lazily, each time a
    // downstream factory calls get(), and this provider keeps nothing between calls.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // Throws NullPointerException with this message if the AppComponent returns null, so a
            // null never reaches the model.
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
            // Application() is the AppComponent's accessor as named. Both the model factory and
            // the presenter factory use this provider.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.accountFlowModelProvider =
        DoubleCheck.provider(
            AccountFlowModel_Factory.create(
                MembersInjectors.<AccountFlowModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Runs the module's provide method on the cached concrete model; the result is cached again,
    // so the presenter always gets one contract model.
    this.provideAccountFlowModelProvider =
        DoubleCheck.provider(
            AccountFlowModule_ProvideAccountFlowModelFactory.create(builder.accountFlowModule, accountFlowModelProvider));

    // The only provider that takes just the module. Nothing from the AppComponent feeds the view.
    this.provideAccountFlowViewProvider =
        DoubleCheck.provider(AccountFlowModule_ProvideAccountFlowViewFactory.create(builder.accountFlowModule));

    // RxErrorHandler, ImageLoader and AppManager are used only by the presenter. Like the
    // providers above, they call the AppComponent on each get() without caching.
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

    // The first get() builds the presenter from the contract model, the view and the four
    // AppComponent-backed providers; later calls return the cached presenter. The noOp injector
    // means no field injection runs on the presenter after construction.
    this.accountFlowPresenterProvider =
        DoubleCheck.provider(
            AccountFlowPresenter_Factory.create(
                MembersInjectors.<AccountFlowPresenter>noOp(),
                provideAccountFlowModelProvider,
                provideAccountFlowViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads accountFlowPresenterProvider, which must already be set.
    this.accountFlowActivityMembersInjector = AccountFlowActivity_MembersInjector.create(accountFlowPresenterProvider);
  }

  @Override
  public void inject(AccountFlowActivity activity) {
    // Safe to call more than once with different activities; each one receives the presenter
    // cached in this component.
    accountFlowActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters reject null at once, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    private AccountFlowModule accountFlowModule;

    private AppComponent appComponent;

    private Builder() {}

    public AccountFlowComponent build() {
      // The module is checked first, so if both inputs are missing the message names
      // AccountFlowModule.
      if (accountFlowModule == null) {
        throw new IllegalStateException(AccountFlowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder itself is handed over, and its fields are read only while initialize() runs.
      return new DaggerAccountFlowComponent(this);
    }

    public Builder accountFlowModule(AccountFlowModule accountFlowModule) {
      // A null argument throws NullPointerException here rather than in build(). Calling again
      // replaces the earlier module.
      this.accountFlowModule = Preconditions.checkNotNull(accountFlowModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as the module setter; the last non-null AppComponent passed in wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
