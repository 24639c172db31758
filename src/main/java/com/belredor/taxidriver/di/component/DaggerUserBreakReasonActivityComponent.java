/*
 * Assembles the dependencies for UserBreakReasonActivityActivity. Six shared services come from
 * the AppComponent, while UserBreakReasonActivityModule adapts UserBreakReasonActivityModel into
 * the contract model and supplies the view. initialize links these into a scoped presenter
 * provider and then into a members injector. inject hands an activity to that injector. All
 * activity-scoped objects are cached per component, so each component instance owns its own model,
 * view and presenter.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.UserBreakReasonActivityModule;
import com.belredor.taxidriver.di.module.UserBreakReasonActivityModule_ProvideUserBreakReasonActivityModelFactory;
import com.belredor.taxidriver.di.module.UserBreakReasonActivityModule_ProvideUserBreakReasonActivityViewFactory;
import com.belredor.taxidriver.mvp.contract.UserBreakReasonActivityContract;
import com.belredor.taxidriver.mvp.model.UserBreakReasonActivityModel;
import com.belredor.taxidriver.mvp.model.UserBreakReasonActivityModel_Factory;
import com.belredor.taxidriver.mvp.presenter.UserBreakReasonActivityPresenter;
import com.belredor.taxidriver.mvp.presenter.UserBreakReasonActivityPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.UserBreakReasonActivityActivity;
import com.belredor.taxidriver.mvp.ui.activity.UserBreakReasonActivityActivity_MembersInjector;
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
 * Wires UserBreakReasonActivityActivity to its presenter, model and view using UserBreakReasonActivityModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerUserBreakReasonActivityComponent implements UserBreakReasonActivityComponent {
  /**
   * Like the two providers after it, this forwards each get() to the AppComponent and feeds only
   * the model factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck makes this a per-component singleton: it is built on the first get() and returned
   * unchanged afterwards.
   */
  private Provider<UserBreakReasonActivityModel> userBreakReasonActivityModelProvider;

  /**
   * The presenter depends on this contract-typed provider rather than on the concrete model
   * provider.
   */
  private Provider<UserBreakReasonActivityContract.Model> provideUserBreakReasonActivityModelProvider;

  /**
   * Cached per component, so the presenter and anything else reading it see one view object.
   */
  private Provider<UserBreakReasonActivityContract.View> provideUserBreakReasonActivityViewProvider;

  /**
   * Like the image loader and app manager providers, this goes only to the presenter factory and
   * is not cached here.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<UserBreakReasonActivityPresenter> userBreakReasonActivityPresenterProvider;

  private MembersInjector<UserBreakReasonActivityActivity> userBreakReasonActivityActivityMembersInjector;

  /**
   * Sets up every provider, yet creates no model, view or presenter until the first get() on one
   * of them.
   */
  private DaggerUserBreakReasonActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both the module and the AppComponent must be supplied before build()
   * succeeds.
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
          // Read from the builder once, at factory construction, and kept in a final field for
          // every get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // If the AppComponent hands back null, this throws NullPointerException with the given
            // message, so no null repository manager reaches the model.
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same forwarding pattern as the repository manager factory.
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

    // Unscoped, so both the model factory and the presenter factory call Application() on their
    // own.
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
    this.userBreakReasonActivityModelProvider =
        DoubleCheck.provider(
            UserBreakReasonActivityModel_Factory.create(
                MembersInjectors.<UserBreakReasonActivityModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module wraps the scoped model as the contract type. The outer DoubleCheck means the
    // module's provide method runs at most once per component.
    this.provideUserBreakReasonActivityModelProvider =
        DoubleCheck.provider(
            UserBreakReasonActivityModule_ProvideUserBreakReasonActivityModelFactory.create(builder.userBreakReasonActivityModule, userBreakReasonActivityModelProvider));

    // The only input is the module itself; the view needs no other provider.
    this.provideUserBreakReasonActivityViewProvider =
        DoubleCheck.provider(UserBreakReasonActivityModule_ProvideUserBreakReasonActivityViewFactory.create(builder.userBreakReasonActivityModule));

    // Same forwarding pattern, fetched anew for each presenter construction.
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

    // Example: the injector's first request builds the contract model, which builds
    // UserBreakReasonActivityModel from the repository manager, Gson and Application. It also
    // builds the view and the four services, then the presenter. Later requests return that same
    // presenter.
    this.userBreakReasonActivityPresenterProvider =
        DoubleCheck.provider(
            UserBreakReasonActivityPresenter_Factory.create(
                MembersInjectors.<UserBreakReasonActivityPresenter>noOp(),
                provideUserBreakReasonActivityModelProvider,
                provideUserBreakReasonActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads userBreakReasonActivityPresenterProvider, which must already be set.
    this.userBreakReasonActivityActivityMembersInjector = UserBreakReasonActivityActivity_MembersInjector.create(userBreakReasonActivityPresenterProvider);
  }

  /**
   * Repeated calls, even for different activities, share the presenter cached in this component.
   */
  @Override
  public void inject(UserBreakReasonActivityActivity activity) {
    userBreakReasonActivityActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs. Setters chain, and a repeated setter call overwrites the
   * earlier value.
   */
  public static final class Builder {
    private UserBreakReasonActivityModule userBreakReasonActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so an empty builder reports UserBreakReasonActivityModule.
     * Example: builder().userBreakReasonActivityModule(m).build() throws IllegalStateException
     * with AppComponent's canonical name followed by " must be set".
     */
    public UserBreakReasonActivityComponent build() {
      if (userBreakReasonActivityModule == null) {
        throw new IllegalStateException(UserBreakReasonActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserBreakReasonActivityComponent(this);
    }

    public Builder userBreakReasonActivityModule(UserBreakReasonActivityModule userBreakReasonActivityModule) {
      // A null argument throws NullPointerException immediately, which keeps the null check in
      // build() meaning "never set".
      this.userBreakReasonActivityModule = Preconditions.checkNotNull(userBreakReasonActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule applies; the stored value is later copied into each AppComponent-backed factory.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
