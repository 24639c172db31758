/*
 * Assembles the passenger screen's dependencies and injects its presenter into PassengerActivity.
 * Build goes through the Builder setters and then build(), whose private constructor runs
 * initialize once. AppComponent services create PassengerModel, PassengerModule wraps it as the
 * contract model and supplies the view, and both feed PassengerPresenter with four more
 * AppComponent services. inject passes the cached presenter into an activity.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.PassengerModule;
import com.belredor.taxidriver.di.module.PassengerModule_ProvidePassengerModelFactory;
import com.belredor.taxidriver.di.module.PassengerModule_ProvidePassengerViewFactory;
import com.belredor.taxidriver.mvp.contract.PassengerContract;
import com.belredor.taxidriver.mvp.model.PassengerModel;
import com.belredor.taxidriver.mvp.model.PassengerModel_Factory;
import com.belredor.taxidriver.mvp.presenter.PassengerPresenter;
import com.belredor.taxidriver.mvp.presenter.PassengerPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.PassengerActivity;
import com.belredor.taxidriver.mvp.ui.activity.PassengerActivity_MembersInjector;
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
 * Wires PassengerActivity to its presenter, model and view using PassengerModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerPassengerComponent implements PassengerComponent {
  /**
   * Nothing is cached here; each get() makes a fresh call to appComponent.repositoryManager(), so
   * three reads mean three calls.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The first get() creates the model and later get() calls on this component return that
   * instance, because DoubleCheck holds it.
   */
  private Provider<PassengerModel> passengerModelProvider;

  private Provider<PassengerContract.Model> providePassengerModelProvider;

  private Provider<PassengerContract.View> providePassengerViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Held the same way, so one component injecting two activities gives both one presenter, and a
   * new component builds another.
   */
  private Provider<PassengerPresenter> passengerPresenterProvider;

  /**
   * Draws the presenter from passengerPresenterProvider each time an activity is injected.
   */
  private MembersInjector<PassengerActivity> passengerActivityMembersInjector;

  private DaggerPassengerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Both the module and the AppComponent must be supplied to this Builder before build() will
   * succeed.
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
          // The reference is copied when the factory is made, so editing the Builder after build()
          // has no effect here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null result throws NullPointerException with this message when get() is called,
            // not during build().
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

    // Shared by the model and the presenter, which both need the application.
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
    this.passengerModelProvider =
        DoubleCheck.provider(
            PassengerModel_Factory.create(
                MembersInjectors.<PassengerModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Reads builder.passengerModule, which build() has already checked for null, as the view
    // provider below also does.
    this.providePassengerModelProvider =
        DoubleCheck.provider(
            PassengerModule_ProvidePassengerModelFactory.create(builder.passengerModule, passengerModelProvider));

    this.providePassengerViewProvider =
        DoubleCheck.provider(PassengerModule_ProvidePassengerViewFactory.create(builder.passengerModule));

    // This and the next two factories feed only the presenter and query the AppComponent on every
    // get().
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

    // Because the members injectors are noOp, the presenter and the model get only constructor
    // arguments and no field injection afterwards.
    this.passengerPresenterProvider =
        DoubleCheck.provider(
            PassengerPresenter_Factory.create(
                MembersInjectors.<PassengerPresenter>noOp(),
                providePassengerModelProvider,
                providePassengerViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads passengerPresenterProvider, which must already be set.
    this.passengerActivityMembersInjector = PassengerActivity_MembersInjector.create(passengerPresenterProvider);
  }

  @Override
  public void inject(PassengerActivity activity) {
    // Delegates only, so the presenter the activity gets comes from this component's cached
    // provider.
    passengerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Null is refused by each setter right away; a repeated set keeps the last value.
   */
  public static final class Builder {
    private PassengerModule passengerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checking the module first means an empty Builder reports PassengerModule as missing.
     */
    public PassengerComponent build() {
      if (passengerModule == null) {
        throw new IllegalStateException(PassengerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPassengerComponent(this);
    }

    /**
     * Throws NullPointerException on null and returns this so calls can chain.
     */
    public Builder passengerModule(PassengerModule passengerModule) {
      this.passengerModule = Preconditions.checkNotNull(passengerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
