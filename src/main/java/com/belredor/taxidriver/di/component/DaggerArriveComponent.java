/*
 * Assembles the dependencies behind the arrival screen. Builder takes an ArriveModule and an
 * AppComponent, build() refuses to go on unless both are set, and initialize() creates every
 * provider in one pass. Services from the AppComponent are fetched fresh on each get() and checked
 * for null. The model, contract model, view and presenter are cached with DoubleCheck. inject()
 * hands ArriveActivity its presenter, and the presenter's first creation pulls in the model and
 * view.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.ArriveModule;
import com.belredor.taxidriver.di.module.ArriveModule_ProvideArriveModelFactory;
import com.belredor.taxidriver.di.module.ArriveModule_ProvideArriveViewFactory;
import com.belredor.taxidriver.mvp.contract.ArriveContract;
import com.belredor.taxidriver.mvp.model.ArriveModel;
import com.belredor.taxidriver.mvp.model.ArriveModel_Factory;
import com.belredor.taxidriver.mvp.presenter.ArrivePresenter;
import com.belredor.taxidriver.mvp.presenter.ArrivePresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.ArriveActivity;
import com.belredor.taxidriver.mvp.ui.activity.ArriveActivity_MembersInjector;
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
 * Wires ArriveActivity to its presenter, model and view using ArriveModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerArriveComponent implements ArriveComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete ArriveModel; only provideArriveModelProvider consumes it, turning it into the
   * contract type the presenter uses.
   */
  private Provider<ArriveModel> arriveModelProvider;

  private Provider<ArriveContract.Model> provideArriveModelProvider;

  /**
   * Comes from the ArriveModule passed to the Builder rather than from the AppComponent.
   */
  private Provider<ArriveContract.View> provideArriveViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Caches the presenter, so every activity injected through this component shares one instance.
   */
  private Provider<ArrivePresenter> arrivePresenterProvider;

  private MembersInjector<ArriveActivity> arriveActivityMembersInjector;

  /**
   * Only reachable from Builder.build(), which has already verified that both inputs are non-null.
   */
  private DaggerArriveComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned Builder starts empty; set arriveModule(...) and appComponent(...) before calling
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every provider
   * is assigned before any provider that takes it.
   */
  private void initialize(final Builder builder) {

    // Creating this factory calls nothing on the AppComponent. repositoryManager() is invoked on
    // every get(), with no result kept here.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException carrying this message
            // instead of passing into ArriveModel.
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
            // Application() is the AppComponent method as it is named; this one provider serves
            // both the model and the presenter.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.arriveModelProvider =
        DoubleCheck.provider(
            ArriveModel_Factory.create(
                MembersInjectors.<ArriveModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Feeds the cached ArriveModel through the module's provide method and caches that result, so
    // one contract model exists per component.
    this.provideArriveModelProvider =
        DoubleCheck.provider(
            ArriveModule_ProvideArriveModelFactory.create(builder.arriveModule, arriveModelProvider));

    // Depends on the module alone; no AppComponent service is involved in supplying the view.
    this.provideArriveViewProvider =
        DoubleCheck.provider(ArriveModule_ProvideArriveViewFactory.create(builder.arriveModule));

    // Along with the ImageLoader and AppManager providers below, this one is needed only by the
    // presenter and asks the AppComponent anew on each get().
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

    // On first get(), ArrivePresenter is built from the contract model, the view and four
    // AppComponent-backed providers, then reused. The noOp injector performs no field injection on
    // it.
    this.arrivePresenterProvider =
        DoubleCheck.provider(
            ArrivePresenter_Factory.create(
                MembersInjectors.<ArrivePresenter>noOp(),
                provideArriveModelProvider,
                provideArriveViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads arrivePresenterProvider, which must already be set.
    this.arriveActivityMembersInjector = ArriveActivity_MembersInjector.create(arrivePresenterProvider);
  }

  @Override
  public void inject(ArriveActivity activity) {
    // May be called for several activities; all of them get the presenter cached by this
    // component.
    arriveActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs until build(). Null is refused by the setters, and unset inputs
   * are refused by build().
   */
  public static final class Builder {
    private ArriveModule arriveModule;

    private AppComponent appComponent;

    private Builder() {}

    public ArriveComponent build() {
      // ArriveModule is checked before AppComponent, so when neither is set the error names the
      // module.
      if (arriveModule == null) {
        throw new IllegalStateException(ArriveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the Builder itself, whose fields initialize() reads during construction and not
      // afterwards.
      return new DaggerArriveComponent(this);
    }

    public Builder arriveModule(ArriveModule arriveModule) {
      // Null fails here with NullPointerException; a second call overwrites the first module.
      this.arriveModule = Preconditions.checkNotNull(arriveModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Behaves like arriveModule(...): null is refused and the last value set is used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
