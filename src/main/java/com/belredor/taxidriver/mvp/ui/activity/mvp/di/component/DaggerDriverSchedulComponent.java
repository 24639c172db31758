/*
 * Dependency graph for the driver schedule screen, built the same way as the disclaimer component.
 * AppComponent-backed forwarders supply app-wide services, and DriverSchedulModule supplies the
 * view and the contract model. DoubleCheck-cached model, view and presenter providers are built
 * from both sources. initialize creates each provider once. inject() then hands the activity to
 * the members injector, so injection needs a component made by builder(), driverSchedulModule(),
 * appComponent() and build().
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.di.component;

import android.app.Application;

import com.belredor.taxidriver.mvp.ui.activity.mvp.di.module.DriverSchedulModule;
import com.belredor.taxidriver.mvp.ui.activity.mvp.di.module.DriverSchedulModule_ProvideDriverSchedulModelFactory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.di.module.DriverSchedulModule_ProvideDriverSchedulViewFactory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.contract.DriverSchedulContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.DriverSchedulModel;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.DriverSchedulModel_Factory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.presenter.DriverSchedulPresenter;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.presenter.DriverSchedulPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.ui.activity.DriverSchedulActivity;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.ui.activity.DriverSchedulActivity_MembersInjector;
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
 * Wires DriverSchedulActivity to its presenter, model and view using DriverSchedulModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerDriverSchedulComponent implements DriverSchedulComponent {
  /**
   * Like the other AppComponent forwarders below, this holds no value of its own and calls the app
   * component on every get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DriverSchedulModel> driverSchedulModelProvider;

  /**
   * The module's contract-model output, cached, so the presenter and any other consumer see one
   * model.
   */
  private Provider<DriverSchedulContract.Model> provideDriverSchedulModelProvider;

  /**
   * The module supplies the view; it is cached so each get() on this component returns the same
   * object.
   */
  private Provider<DriverSchedulContract.View> provideDriverSchedulViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<DriverSchedulPresenter> driverSchedulPresenterProvider;

  /**
   * Set from the cached presenter provider; used only by inject().
   */
  private MembersInjector<DriverSchedulActivity> driverSchedulActivityMembersInjector;

  private DaggerDriverSchedulComponent(Builder builder) {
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
          // builder.appComponent is copied into the factory as it is created; get() uses the copy.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // If the AppComponent returns null, this raises NullPointerException with the given
            // text at the moment of the call.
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
    this.driverSchedulModelProvider =
        DoubleCheck.provider(
            DriverSchedulModel_Factory.create(
                MembersInjectors.<DriverSchedulModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // builder.driverSchedulModule is known non-null here because build() checks it before
    // construction.
    this.provideDriverSchedulModelProvider =
        DoubleCheck.provider(
            DriverSchedulModule_ProvideDriverSchedulModelFactory.create(builder.driverSchedulModule, driverSchedulModelProvider));

    // Only the module is needed to produce the view.
    this.provideDriverSchedulViewProvider =
        DoubleCheck.provider(DriverSchedulModule_ProvideDriverSchedulViewFactory.create(builder.driverSchedulModule));

    // The next three providers feed only the presenter, which is why they come after the model and
    // view.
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

    // The provider list matches the DriverSchedulPresenter constructor order; the noOp injector
    // adds no field injection after construction.
    this.driverSchedulPresenterProvider =
        DoubleCheck.provider(
            DriverSchedulPresenter_Factory.create(
                MembersInjectors.<DriverSchedulPresenter>noOp(),
                provideDriverSchedulModelProvider,
                provideDriverSchedulViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads driverSchedulPresenterProvider, which must already be set.
    this.driverSchedulActivityMembersInjector = DriverSchedulActivity_MembersInjector.create(driverSchedulPresenterProvider);
  }

  /**
   * Each call reuses this component's cached providers, so injecting twice gives the same
   * presenter.
   */
  @Override
  public void inject(DriverSchedulActivity activity) {
    driverSchedulActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the module and AppComponent until build(). Both are required, and each setter rejects
   * null immediately.
   */
  public static final class Builder {
    private DriverSchedulModule driverSchedulModule;

    private AppComponent appComponent;

    private Builder() {}

    public DriverSchedulComponent build() {
      // The module is checked before the AppComponent, so when both are absent the message names
      // DriverSchedulModule.
      if (driverSchedulModule == null) {
        throw new IllegalStateException(DriverSchedulModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverSchedulComponent(this);
    }

    public Builder driverSchedulModule(DriverSchedulModule driverSchedulModule) {
      // A null argument fails here with NullPointerException rather than in build().
      this.driverSchedulModule = Preconditions.checkNotNull(driverSchedulModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
