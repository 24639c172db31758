/*
 * Builds the object graph for the finish order screen and injects it into FinishOrderActivity.
 * Builder accepts a FinishOrderModule and an AppComponent, and build() gives the builder to the
 * private constructor. initialize wraps six AppComponent lookups as providers and chains them into
 * a memoized FinishOrderModel, the module's contract model and view, and a memoized
 * FinishOrderPresenter. The presenter provider backs the activity's members injector, and the
 * model, view and presenter come into being only on the first get() that inject causes.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.FinishOrderModule;
import com.belredor.taxidriver.di.module.FinishOrderModule_ProvideFinishOrderModelFactory;
import com.belredor.taxidriver.di.module.FinishOrderModule_ProvideFinishOrderViewFactory;
import com.belredor.taxidriver.mvp.contract.FinishOrderContract;
import com.belredor.taxidriver.mvp.model.FinishOrderModel;
import com.belredor.taxidriver.mvp.model.FinishOrderModel_Factory;
import com.belredor.taxidriver.mvp.presenter.FinishOrderPresenter;
import com.belredor.taxidriver.mvp.presenter.FinishOrderPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.FinishOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.FinishOrderActivity_MembersInjector;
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
 * Wires FinishOrderActivity to its presenter, model and view using FinishOrderModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerFinishOrderComponent implements FinishOrderComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized concrete model, passed to the module's contract model provider.
   */
  private Provider<FinishOrderModel> finishOrderModelProvider;

  private Provider<FinishOrderContract.Model> provideFinishOrderModelProvider;

  private Provider<FinishOrderContract.View> provideFinishOrderViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter; all inject calls on this component see the same instance.
   */
  private Provider<FinishOrderPresenter> finishOrderPresenterProvider;

  /**
   * Created last in initialize from the presenter provider and used only by inject.
   */
  private MembersInjector<FinishOrderActivity> finishOrderActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already verified both inputs.
   */
  private DaggerFinishOrderComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The new Builder holds nothing yet; finishOrderModule(...) and appComponent(...) are both
   * required before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every provider
   * is assigned before any provider that takes it.
   */
  private void initialize(final Builder builder) {

    // The AppComponent is captured from the builder when this factory is created; every get()
    // calls repositoryManager() again, and this factory caches nothing.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // When the AppComponent returns null, checkNotNull throws NullPointerException with
            // this message, so the problem appears at the lookup.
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

    // Used by both the model and presenter factories, so it is set before both.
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
    this.finishOrderModelProvider =
        DoubleCheck.provider(
            FinishOrderModel_Factory.create(
                MembersInjectors.<FinishOrderModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Through DoubleCheck the module's model method runs once per component at most, receiving the
    // concrete model from finishOrderModelProvider.
    this.provideFinishOrderModelProvider =
        DoubleCheck.provider(
            FinishOrderModule_ProvideFinishOrderModelFactory.create(builder.finishOrderModule, finishOrderModelProvider));

    // Only the module is needed; FinishOrderModule decides the View object returned.
    this.provideFinishOrderViewProvider =
        DoubleCheck.provider(FinishOrderModule_ProvideFinishOrderViewFactory.create(builder.finishOrderModule));

    // This and the next two bridges serve only the presenter, so they merely have to precede it.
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

    // Argument order mirrors FinishOrderPresenter_Factory.create; noOp() means no member injection
    // runs on the presenter after it is constructed.
    this.finishOrderPresenterProvider =
        DoubleCheck.provider(
            FinishOrderPresenter_Factory.create(
                MembersInjectors.<FinishOrderPresenter>noOp(),
                provideFinishOrderModelProvider,
                provideFinishOrderViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads finishOrderPresenterProvider, which must already be set.
    this.finishOrderActivityMembersInjector = FinishOrderActivity_MembersInjector.create(finishOrderPresenterProvider);
  }

  @Override
  public void inject(FinishOrderActivity activity) {
    // The first call has the DoubleCheck wrappers build the model, contract model, view and
    // presenter; later activities injected through this component share that presenter.
    finishOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs; setters refuse null immediately, and build() refuses any input never
   * set.
   */
  public static final class Builder {
    private FinishOrderModule finishOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    public FinishOrderComponent build() {
      // The module is checked first, so with both inputs missing the message is
      // "com.belredor.taxidriver.di.module.FinishOrderModule must be set".
      if (finishOrderModule == null) {
        throw new IllegalStateException(FinishOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read only during initialize, so later edits to it leave this component
      // unchanged; calling build() again yields a separate component with its own scoped
      // instances.
      return new DaggerFinishOrderComponent(this);
    }

    public Builder finishOrderModule(FinishOrderModule finishOrderModule) {
      // A null argument throws NullPointerException right here; calling again replaces the stored
      // module.
      this.finishOrderModule = Preconditions.checkNotNull(finishOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule; build() uses the AppComponent that was set last.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
