/*
 * Creates the dependencies for the payment-success screen and injects its presenter into
 * PaySuccessActivity. Callers fill the Builder and call build(), and the private constructor runs
 * initialize once. AppComponent services build PaySuccessModel, PaySuccessModule turns it into the
 * contract model and supplies the view, and PaySuccessPresenter takes those plus four AppComponent
 * services. inject delivers the cached presenter to an activity via the members injector.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.PaySuccessModule;
import com.belredor.taxidriver.di.module.PaySuccessModule_ProvidePaySuccessModelFactory;
import com.belredor.taxidriver.di.module.PaySuccessModule_ProvidePaySuccessViewFactory;
import com.belredor.taxidriver.mvp.contract.PaySuccessContract;
import com.belredor.taxidriver.mvp.model.PaySuccessModel;
import com.belredor.taxidriver.mvp.model.PaySuccessModel_Factory;
import com.belredor.taxidriver.mvp.presenter.PaySuccessPresenter;
import com.belredor.taxidriver.mvp.presenter.PaySuccessPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.PaySuccessActivity;
import com.belredor.taxidriver.mvp.ui.activity.PaySuccessActivity_MembersInjector;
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
 * Wires PaySuccessActivity to its presenter, model and view using PaySuccessModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerPaySuccessComponent implements PaySuccessComponent {
  /**
   * No caching: three get() calls lead to three calls of appComponent.repositoryManager().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck stores the model built on the first get(), and later reads from this component
   * return the same object.
   */
  private Provider<PaySuccessModel> paySuccessModelProvider;

  private Provider<PaySuccessContract.Model> providePaySuccessModelProvider;

  private Provider<PaySuccessContract.View> providePaySuccessViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached alike, so activities injected by one component share a presenter, and a separate
   * component makes its own.
   */
  private Provider<PaySuccessPresenter> paySuccessPresenterProvider;

  /**
   * Obtains the presenter from paySuccessPresenterProvider when inject is called.
   */
  private MembersInjector<PaySuccessActivity> paySuccessActivityMembersInjector;

  private DaggerPaySuccessComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The new Builder is empty; build() throws until both the module and the AppComponent are set.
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
          // Fixed at factory creation, so changes made to the Builder after build() are not seen
          // here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null AppComponent result raises NullPointerException at get() time, not at build()
            // time.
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

    // The model and the presenter both take the application from this one provider.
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
    this.paySuccessModelProvider =
        DoubleCheck.provider(
            PaySuccessModel_Factory.create(
                MembersInjectors.<PaySuccessModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Depends on builder.paySuccessModule having passed the null check in build(); the view
    // provider below does too.
    this.providePaySuccessModelProvider =
        DoubleCheck.provider(
            PaySuccessModule_ProvidePaySuccessModelFactory.create(builder.paySuccessModule, paySuccessModelProvider));

    this.providePaySuccessViewProvider =
        DoubleCheck.provider(PaySuccessModule_ProvidePaySuccessViewFactory.create(builder.paySuccessModule));

    // Feeds only the presenter, as do the image loader and app manager providers that follow; each
    // get() calls the AppComponent again.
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

    // With noOp members injectors, the presenter and the model are built from constructor
    // arguments alone, with no later field injection.
    this.paySuccessPresenterProvider =
        DoubleCheck.provider(
            PaySuccessPresenter_Factory.create(
                MembersInjectors.<PaySuccessPresenter>noOp(),
                providePaySuccessModelProvider,
                providePaySuccessViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads paySuccessPresenterProvider, which must already be set.
    this.paySuccessActivityMembersInjector = PaySuccessActivity_MembersInjector.create(paySuccessPresenterProvider);
  }

  @Override
  public void inject(PaySuccessActivity activity) {
    // Simple delegation; the activity's presenter comes from this component's cached provider.
    paySuccessActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters fail fast on null, and if a setter runs twice, the later value wins.
   */
  public static final class Builder {
    private PaySuccessModule paySuccessModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so an unset Builder names PaySuccessModule in the error.
     */
    public PaySuccessComponent build() {
      if (paySuccessModule == null) {
        throw new IllegalStateException(PaySuccessModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaySuccessComponent(this);
    }

    /**
     * NullPointerException on null; returns this for chaining.
     */
    public Builder paySuccessModule(PaySuccessModule paySuccessModule) {
      this.paySuccessModule = Preconditions.checkNotNull(paySuccessModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
