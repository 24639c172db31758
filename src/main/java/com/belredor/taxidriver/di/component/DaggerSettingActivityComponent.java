/*
 * Builds the object graph for the settings screen. The AppComponent supplies the repository
 * manager, Gson, Application, error handler, image loader and app manager, and
 * SettingActivityModule supplies the contract model and view. initialize chains these into a model
 * provider, then a presenter provider, then a members injector. inject(SettingActivity) hands an
 * activity to that injector. Scoped providers hold one instance per component, so repeated
 * injections through one component share the same presenter.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.SettingActivityModule;
import com.belredor.taxidriver.di.module.SettingActivityModule_ProvideSettingActivityContractModelFactory;
import com.belredor.taxidriver.di.module.SettingActivityModule_ProvideSettingActivityContractViewFactory;
import com.belredor.taxidriver.mvp.contract.SettingActivityContract;
import com.belredor.taxidriver.mvp.model.SettingActivityModel;
import com.belredor.taxidriver.mvp.model.SettingActivityModel_Factory;
import com.belredor.taxidriver.mvp.presenter.SettingActivityPresenter;
import com.belredor.taxidriver.mvp.presenter.SettingActivityPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.SettingActivity;
import com.belredor.taxidriver.mvp.ui.activity.SettingActivity_MembersInjector;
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
 * Wires SettingActivity to its presenter, model and view using SettingActivityModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerSettingActivityComponent implements SettingActivityComponent {
  /**
   * Together with the next two providers, this passes straight through to the AppComponent on each
   * get() and feeds the model factory; any caching is left to the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and every later call returns that
   * same object.
   */
  private Provider<SettingActivityModel> settingActivityModelProvider;

  /**
   * The presenter receives this contract-typed provider, not settingActivityModelProvider
   * directly.
   */
  private Provider<SettingActivityContract.Model> provideSettingActivityContractModelProvider;

  private Provider<SettingActivityContract.View> provideSettingActivityContractViewProvider;

  /**
   * Like the next two providers, this is a service the presenter takes from the AppComponent,
   * fetched again on each get().
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Scoped, so every activity injected through this component draws the same presenter.
   */
  private Provider<SettingActivityPresenter> settingActivityPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * Runs all of the wiring eagerly, but nothing is instantiated yet, because each provider builds
   * its object only on its first get().
   */
  private DaggerSettingActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with nothing set, and build() fails until both setters have
   * been called.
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
          // Copied once when the factory is created, so get() uses the AppComponent the builder
          // held when initialize ran.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent throws NullPointerException with this message instead
            // of reaching the model or presenter.
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pass-through pattern as the repository manager provider.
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

    // Unscoped, so the model factory and the presenter factory each call
    // AppComponent.Application() separately.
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
    this.settingActivityModelProvider =
        DoubleCheck.provider(
            SettingActivityModel_Factory.create(
                MembersInjectors.<SettingActivityModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module turns the scoped model into the contract type, and the second DoubleCheck keeps
    // that module method to one call per component.
    this.provideSettingActivityContractModelProvider =
        DoubleCheck.provider(
            SettingActivityModule_ProvideSettingActivityContractModelFactory.create(builder.settingActivityModule, settingActivityModelProvider));

    // The view provider has no provider inputs; it depends only on the module instance.
    this.provideSettingActivityContractViewProvider =
        DoubleCheck.provider(SettingActivityModule_ProvideSettingActivityContractViewFactory.create(builder.settingActivityModule));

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

    // Example: the first injection calls get() here. That pulls the contract model, which builds
    // SettingActivityModel from the repository manager, Gson and Application. It also pulls the
    // view and the four AppComponent services. A second injection reuses the cached presenter.
    this.settingActivityPresenterProvider =
        DoubleCheck.provider(
            SettingActivityPresenter_Factory.create(
                MembersInjectors.<SettingActivityPresenter>noOp(),
                provideSettingActivityContractModelProvider,
                provideSettingActivityContractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads settingActivityPresenterProvider, which must already be set.
    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingActivityPresenterProvider);
  }

  /**
   * Can be called for any number of activities; the injector draws from the scoped presenter
   * provider, so all of them share one presenter.
   */
  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters return the builder for chaining, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    private SettingActivityModule settingActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the exception names
     * SettingActivityModule. Example: builder().appComponent(app).build() throws
     * IllegalStateException with the module's canonical name followed by " must be set".
     */
    public SettingActivityComponent build() {
      if (settingActivityModule == null) {
        throw new IllegalStateException(SettingActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingActivityComponent(this);
    }

    public Builder settingActivityModule(SettingActivityModule settingActivityModule) {
      // Null is rejected at once with NullPointerException, so build() sees null only when this
      // setter was never called.
      this.settingActivityModule = Preconditions.checkNotNull(settingActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule applies; this value is later copied into each AppComponent-backed factory.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
