/*
 * Assembles the objects behind IntegralDetailActivity and injects them into it. The Builder must
 * receive an IntegralDetailModule and an AppComponent before build(), which runs initialize()
 * once. There, providers reading the repository manager, Gson and Application from the
 * AppComponent feed the concrete IntegralDetailModel. The module supplies the contract model and
 * view from it, and the presenter combines those with the error handler, Application, image loader
 * and app manager. inject() passes the activity to the members injector, which pulls from the
 * presenter provider.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.IntegralDetailModule;
import com.belredor.taxidriver.di.module.IntegralDetailModule_ProvideIntegralDetailModelFactory;
import com.belredor.taxidriver.di.module.IntegralDetailModule_ProvideIntegralDetailViewFactory;
import com.belredor.taxidriver.mvp.contract.IntegralDetailContract;
import com.belredor.taxidriver.mvp.model.IntegralDetailModel;
import com.belredor.taxidriver.mvp.model.IntegralDetailModel_Factory;
import com.belredor.taxidriver.mvp.presenter.IntegralDetailPresenter;
import com.belredor.taxidriver.mvp.presenter.IntegralDetailPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.IntegralDetailActivity;
import com.belredor.taxidriver.mvp.ui.activity.IntegralDetailActivity_MembersInjector;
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
 * Wires IntegralDetailActivity to its presenter, model and view using IntegralDetailModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerIntegralDetailComponent implements IntegralDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Feeds both the model and the presenter, and each get() goes back to the AppComponent.
   */
  private Provider<Application> applicationProvider;

  private Provider<IntegralDetailModel> integralDetailModelProvider;

  /**
   * Cached provider of the module's contract model; the presenter reads this one, never
   * integralDetailModelProvider directly.
   */
  private Provider<IntegralDetailContract.Model> provideIntegralDetailModelProvider;

  /**
   * Cached view supplied by the module alone.
   */
  private Provider<IntegralDetailContract.View> provideIntegralDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Scoped to this component: repeated inject() calls on it share one presenter, while another
   * built component makes its own.
   */
  private Provider<IntegralDetailPresenter> integralDetailPresenterProvider;

  private MembersInjector<IntegralDetailActivity> integralDetailActivityMembersInjector;

  private DaggerIntegralDetailComponent(Builder builder) {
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
          // Fixed when the factory is created; changing the builder afterwards does not reach this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // Each get() queries the AppComponent anew without caching; a null answer is turned
            // into a NullPointerException carrying this message.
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
    this.integralDetailModelProvider =
        DoubleCheck.provider(
            IntegralDetailModel_Factory.create(
                MembersInjectors.<IntegralDetailModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module is passed the cached concrete-model provider, and its result is cached once more,
    // so every request gets the module's first answer.
    this.provideIntegralDetailModelProvider =
        DoubleCheck.provider(
            IntegralDetailModule_ProvideIntegralDetailModelFactory.create(builder.integralDetailModule, integralDetailModelProvider));

    this.provideIntegralDetailViewProvider =
        DoubleCheck.provider(IntegralDetailModule_ProvideIntegralDetailViewFactory.create(builder.integralDetailModule));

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

    // The providers go in the order model, view, error handler, Application, image loader, app
    // manager, which must match the parameters of IntegralDetailPresenter_Factory.create().
    // DoubleCheck delays construction until the first get().
    this.integralDetailPresenterProvider =
        DoubleCheck.provider(
            IntegralDetailPresenter_Factory.create(
                MembersInjectors.<IntegralDetailPresenter>noOp(),
                provideIntegralDetailModelProvider,
                provideIntegralDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads integralDetailPresenterProvider, which must already be set.
    this.integralDetailActivityMembersInjector = IntegralDetailActivity_MembersInjector.create(integralDetailPresenterProvider);
  }

  /**
   * Depends on the members injector set at the end of initialize(), which the constructor always
   * runs.
   */
  @Override
  public void inject(IntegralDetailActivity activity) {
    integralDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters throw NullPointerException on null right away, and build() throws
   * IllegalStateException if either value was never set. Each build() call yields a separate
   * component with fresh cached instances.
   */
  public static final class Builder {
    private IntegralDetailModule integralDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public IntegralDetailComponent build() {
      // Tested before appComponent, so with both unset the message names IntegralDetailModule.
      if (integralDetailModule == null) {
        throw new IllegalStateException(IntegralDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads this builder only while its constructor runs initialize().
      return new DaggerIntegralDetailComponent(this);
    }

    public Builder integralDetailModule(IntegralDetailModule integralDetailModule) {
      this.integralDetailModule = Preconditions.checkNotNull(integralDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
