/*
 * Wires up the dependencies for the cash screen. The Builder is given a CashModule and an
 * AppComponent, build() stops with an exception if either is absent, and initialize() creates the
 * providers in order. Each AppComponent-backed provider calls through on every get() and throws if
 * the result is null. The model, contract model, view and presenter are each cached once through
 * DoubleCheck. inject() gives CashActivity its presenter, whose first creation also builds the
 * model and view.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.CashModule;
import com.belredor.taxidriver.di.module.CashModule_ProvideCashModelFactory;
import com.belredor.taxidriver.di.module.CashModule_ProvideCashViewFactory;
import com.belredor.taxidriver.mvp.contract.CashContract;
import com.belredor.taxidriver.mvp.model.CashModel;
import com.belredor.taxidriver.mvp.model.CashModel_Factory;
import com.belredor.taxidriver.mvp.presenter.CashPresenter;
import com.belredor.taxidriver.mvp.presenter.CashPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.CashActivity;
import com.belredor.taxidriver.mvp.ui.activity.CashActivity_MembersInjector;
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
 * Wires CashActivity to its presenter, model and view using CashModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerCashComponent implements CashComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete CashModel; the presenter receives only the contract model that the module derives
   * from it.
   */
  private Provider<CashModel> cashModelProvider;

  private Provider<CashContract.Model> provideCashModelProvider;

  /**
   * The view comes from the CashModule handed to the Builder, not from the AppComponent.
   */
  private Provider<CashContract.View> provideCashViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter, so each activity injected here is given the same one.
   */
  private Provider<CashPresenter> cashPresenterProvider;

  private MembersInjector<CashActivity> cashActivityMembersInjector;

  /**
   * Only Builder.build() creates instances, after confirming both inputs are present.
   */
  private DaggerCashComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a blank Builder; call cashModule(...) and appComponent(...) before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every provider
   * is assigned before any provider that takes it.
   */
  private void initialize(final Builder builder) {

    // Creating this factory does not touch the AppComponent. Each get() calls repositoryManager()
    // again, because the result is not stored.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent raises NullPointerException with this message, so
            // CashModel never gets null.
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
            // Application() is the AppComponent's own accessor name; this provider feeds both the
            // model and the presenter.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.cashModelProvider =
        DoubleCheck.provider(
            CashModel_Factory.create(
                MembersInjectors.<CashModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Runs the module's provide method on the cached CashModel and caches the outcome, so there is
    // one contract model per component.
    this.provideCashModelProvider =
        DoubleCheck.provider(
            CashModule_ProvideCashModelFactory.create(builder.cashModule, cashModelProvider));

    // Built from the module alone, with no AppComponent input.
    this.provideCashViewProvider =
        DoubleCheck.provider(CashModule_ProvideCashViewFactory.create(builder.cashModule));

    // Used only by the presenter, as are the next two providers; each get() asks the AppComponent
    // again.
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

    // On the first get(), the presenter is created from the contract model, the view and four
    // AppComponent-backed providers, then kept. The noOp injector adds no field injection.
    this.cashPresenterProvider =
        DoubleCheck.provider(
            CashPresenter_Factory.create(
                MembersInjectors.<CashPresenter>noOp(),
                provideCashModelProvider,
                provideCashViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads cashPresenterProvider, which must already be set.
    this.cashActivityMembersInjector = CashActivity_MembersInjector.create(cashPresenterProvider);
  }

  @Override
  public void inject(CashActivity activity) {
    // Works for any number of activities; all receive the presenter cached by this component.
    cashActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gathers the two required inputs. Null is rejected by the setters, and missing inputs are
   * rejected by build().
   */
  public static final class Builder {
    private CashModule cashModule;

    private AppComponent appComponent;

    private Builder() {}

    public CashComponent build() {
      // The module check comes first, so if both inputs are missing the message names CashModule.
      if (cashModule == null) {
        throw new IllegalStateException(CashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands over the Builder, whose fields are read only during initialize().
      return new DaggerCashComponent(this);
    }

    public Builder cashModule(CashModule cashModule) {
      // Null throws NullPointerException at once; repeated calls keep the last module.
      this.cashModule = Preconditions.checkNotNull(cashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as cashModule(...): null is rejected and a later call replaces the earlier
      // AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
