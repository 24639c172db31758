/*
 * Assembles the presenter, model and view used by RefuseReasonActivity. It reads six shared
 * services from AppComponent and takes the contract model and view from RefuseReasonModule. The
 * model, contract model, view and presenter are created lazily, once per component. The only
 * working order is builder(), both setters, build(), then inject; the first inject pulls the
 * presenter, which pulls everything else through the providers set up in initialize.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.RefuseReasonModule;
import com.belredor.taxidriver.di.module.RefuseReasonModule_ProvideRefuseReasonModelFactory;
import com.belredor.taxidriver.di.module.RefuseReasonModule_ProvideRefuseReasonViewFactory;
import com.belredor.taxidriver.mvp.contract.RefuseReasonContract;
import com.belredor.taxidriver.mvp.model.RefuseReasonModel;
import com.belredor.taxidriver.mvp.model.RefuseReasonModel_Factory;
import com.belredor.taxidriver.mvp.presenter.RefuseReasonPresenter;
import com.belredor.taxidriver.mvp.presenter.RefuseReasonPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.RefuseReasonActivity;
import com.belredor.taxidriver.mvp.ui.activity.RefuseReasonActivity_MembersInjector;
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
 * Wires RefuseReasonActivity to its presenter, model and view using RefuseReasonModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerRefuseReasonComponent implements RefuseReasonComponent {
  /**
   * Pass-through providers like this one keep no instance, so every get() asks the AppComponent
   * anew, and a null from it fails at that moment.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model; it reaches the presenter only through the contract model provider below.
   */
  private Provider<RefuseReasonModel> refuseReasonModelProvider;

  private Provider<RefuseReasonContract.Model> provideRefuseReasonModelProvider;

  private Provider<RefuseReasonContract.View> provideRefuseReasonViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * DoubleCheck-wrapped, so this provider returns the same presenter to every RefuseReasonActivity
   * injected by one component.
   */
  private Provider<RefuseReasonPresenter> refuseReasonPresenterProvider;

  private MembersInjector<RefuseReasonActivity> refuseReasonActivityMembersInjector;

  /**
   * initialize runs in the constructor, so all providers exist before any inject call can reach
   * them.
   */
  private DaggerRefuseReasonComponent(Builder builder) {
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
          // Fixed at factory creation from the Builder, which build() has already ensured is
          // non-null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null return raises NullPointerException with the message below the first time the
            // repository manager is needed, not at build().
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
    this.refuseReasonModelProvider =
        DoubleCheck.provider(
            RefuseReasonModel_Factory.create(
                MembersInjectors.<RefuseReasonModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The contract model comes from the module using the concrete model provider; wrapped in
    // DoubleCheck, its first get() caches one instance for this component.
    this.provideRefuseReasonModelProvider =
        DoubleCheck.provider(
            RefuseReasonModule_ProvideRefuseReasonModelFactory.create(builder.refuseReasonModule, refuseReasonModelProvider));

    // The view depends only on the module, so no AppComponent value takes part in it.
    this.provideRefuseReasonViewProvider =
        DoubleCheck.provider(RefuseReasonModule_ProvideRefuseReasonViewFactory.create(builder.refuseReasonModule));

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

    // The presenter receives six providers; the contract model and view are scoped, while the
    // error handler, Application, image loader and app manager are fetched from AppComponent when
    // the presenter is built.
    this.refuseReasonPresenterProvider =
        DoubleCheck.provider(
            RefuseReasonPresenter_Factory.create(
                MembersInjectors.<RefuseReasonPresenter>noOp(),
                provideRefuseReasonModelProvider,
                provideRefuseReasonViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads refuseReasonPresenterProvider, which must already be set.
    this.refuseReasonActivityMembersInjector = RefuseReasonActivity_MembersInjector.create(refuseReasonPresenterProvider);
  }

  @Override
  public void inject(RefuseReasonActivity activity) {
    // Draws the presenter from refuseReasonPresenterProvider, so the first call builds the scoped
    // objects and later calls on this component reuse them.
    refuseReasonActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs until build(); both must be set, each at most once in effect, since a
   * repeat call simply overwrites the field.
   */
  public static final class Builder {
    private RefuseReasonModule refuseReasonModule;

    private AppComponent appComponent;

    private Builder() {}

    public RefuseReasonComponent build() {
      // Checked before AppComponent, so when both are missing the exception names
      // RefuseReasonModule.
      if (refuseReasonModule == null) {
        throw new IllegalStateException(RefuseReasonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Builder fields are not cleared, so building twice gives two components that share the
      // module and AppComponent but not the presenter or model.
      return new DaggerRefuseReasonComponent(this);
    }

    public Builder refuseReasonModule(RefuseReasonModule refuseReasonModule) {
      // Null is rejected here with NullPointerException; returns this so setters can chain.
      this.refuseReasonModule = Preconditions.checkNotNull(refuseReasonModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; the value is captured by each pass-through factory
      // when build() runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
