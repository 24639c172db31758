/*
 * Assembles the objects behind IntegralActivity and injects them into it. A Builder collects an
 * IntegralModule and an AppComponent, and build() runs initialize() once. That chain runs from the
 * AppComponent's services to the concrete IntegralModel, then through the module to the contract
 * model and view. It ends at the presenter, which also takes the error handler, Application, image
 * loader and app manager. inject() passes the activity to the members injector that reads the
 * presenter provider.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.IntegralModule;
import com.belredor.taxidriver.di.module.IntegralModule_ProvideIntegralModelFactory;
import com.belredor.taxidriver.di.module.IntegralModule_ProvideIntegralViewFactory;
import com.belredor.taxidriver.mvp.contract.IntegralContract;
import com.belredor.taxidriver.mvp.model.IntegralModel;
import com.belredor.taxidriver.mvp.model.IntegralModel_Factory;
import com.belredor.taxidriver.mvp.presenter.IntegralPresenter;
import com.belredor.taxidriver.mvp.presenter.IntegralPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.IntegralActivity;
import com.belredor.taxidriver.mvp.ui.activity.IntegralActivity_MembersInjector;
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
 * Wires IntegralActivity to its presenter, model and view using IntegralModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerIntegralComponent implements IntegralComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Read by both the model and presenter factories; unscoped, so each get() goes back to the
   * AppComponent.
   */
  private Provider<Application> applicationProvider;

  private Provider<IntegralModel> integralModelProvider;

  /**
   * The presenter's model comes through this cached contract-typed provider, not through
   * integralModelProvider, so it gets the module's result.
   */
  private Provider<IntegralContract.Model> provideIntegralModelProvider;

  private Provider<IntegralContract.View> provideIntegralViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * One presenter per component: DoubleCheck keeps the first instance for all later inject() calls
   * on this object.
   */
  private Provider<IntegralPresenter> integralPresenterProvider;

  private MembersInjector<IntegralActivity> integralActivityMembersInjector;

  private DaggerIntegralComponent(Builder builder) {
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
          // Taken from the builder when the factory is created and never reread.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // No caching in this factory; each get() asks the AppComponent again, and a null
            // answer throws NullPointerException with this message.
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
    this.integralModelProvider =
        DoubleCheck.provider(
            IntegralModel_Factory.create(
                MembersInjectors.<IntegralModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module receives the cached IntegralModel provider and its result is cached again, so the
    // contract model is the first value the module returned.
    this.provideIntegralModelProvider =
        DoubleCheck.provider(
            IntegralModule_ProvideIntegralModelFactory.create(builder.integralModule, integralModelProvider));

    // The view needs nothing but the module and is cached the same way.
    this.provideIntegralViewProvider =
        DoubleCheck.provider(IntegralModule_ProvideIntegralViewFactory.create(builder.integralModule));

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

    // Positional order is model, view, error handler, Application, image loader, app manager,
    // which must follow the parameters of IntegralPresenter_Factory.create(). Nothing is
    // constructed here; the presenter appears on the first get().
    this.integralPresenterProvider =
        DoubleCheck.provider(
            IntegralPresenter_Factory.create(
                MembersInjectors.<IntegralPresenter>noOp(),
                provideIntegralModelProvider,
                provideIntegralViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads integralPresenterProvider, which must already be set.
    this.integralActivityMembersInjector = IntegralActivity_MembersInjector.create(integralPresenterProvider);
  }

  /**
   * Relies on initialize() having set the members injector, which the private constructor always
   * does first.
   */
  @Override
  public void inject(IntegralActivity activity) {
    integralActivityMembersInjector.injectMembers(activity);
  }

  /**
   * A null argument to a setter fails at once with NullPointerException, and a setter never called
   * makes build() throw IllegalStateException. One builder may build several components, each with
   * its own cached model, view and presenter.
   */
  public static final class Builder {
    private IntegralModule integralModule;

    private AppComponent appComponent;

    private Builder() {}

    public IntegralComponent build() {
      // Checked before appComponent, so if both are missing the error names IntegralModule.
      if (integralModule == null) {
        throw new IllegalStateException(IntegralModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntegralComponent(this);
    }

    public Builder integralModule(IntegralModule integralModule) {
      this.integralModule = Preconditions.checkNotNull(integralModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
