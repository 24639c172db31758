/*
 * Builds the object graph for the cash detail screen and injects it into CashDetailActivity.
 * Builder collects a CashDetailModule and an AppComponent, and build() passes the builder to the
 * private constructor. initialize then turns the AppComponent's repository manager, Gson,
 * Application, error handler, image loader and app manager into providers. Those providers feed a
 * memoized CashDetailModel, the module's contract model and view, and finally a memoized
 * CashDetailPresenter. None of the model, view or presenter objects is made during construction;
 * the first inject call reaches the presenter provider, whose get() creates them.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.CashDetailModule;
import com.belredor.taxidriver.di.module.CashDetailModule_ProvideCashDetailModelFactory;
import com.belredor.taxidriver.di.module.CashDetailModule_ProvideCashDetailViewFactory;
import com.belredor.taxidriver.mvp.contract.CashDetailContract;
import com.belredor.taxidriver.mvp.model.CashDetailModel;
import com.belredor.taxidriver.mvp.model.CashDetailModel_Factory;
import com.belredor.taxidriver.mvp.presenter.CashDetailPresenter;
import com.belredor.taxidriver.mvp.presenter.CashDetailPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.CashDetailActivity;
import com.belredor.taxidriver.mvp.ui.activity.CashDetailActivity_MembersInjector;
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
 * Wires CashDetailActivity to its presenter, model and view using CashDetailModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerCashDetailComponent implements CashDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized concrete model, handed to the module's model provider as its input.
   */
  private Provider<CashDetailModel> cashDetailModelProvider;

  private Provider<CashDetailContract.Model> provideCashDetailModelProvider;

  private Provider<CashDetailContract.View> provideCashDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter, so every inject on this component receives the same instance.
   */
  private Provider<CashDetailPresenter> cashDetailPresenterProvider;

  /**
   * Set last in initialize and used only by inject; null until the constructor has run.
   */
  private MembersInjector<CashDetailActivity> cashDetailActivityMembersInjector;

  /**
   * Private, so only Builder.build() reaches it, after both inputs have been checked for null.
   */
  private DaggerCashDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; cashDetailModule(...) and appComponent(...) must both be called
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every provider
   * is assigned before any provider that takes it.
   */
  private void initialize(final Builder builder) {

    // The AppComponent is copied from the builder when this factory is made, and get() asks it
    // again on every call with no caching, so any sharing of the instance is left to the
    // AppComponent.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // checkNotNull throws NullPointerException with this message when the AppComponent
            // returns null, so the failure shows at lookup instead of later inside the model.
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

    // Both the model factory and the presenter factory read this provider, so it is created before
    // either of them.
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
    this.cashDetailModelProvider =
        DoubleCheck.provider(
            CashDetailModel_Factory.create(
                MembersInjectors.<CashDetailModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Under DoubleCheck the module's model method is called at most once per component, and its
    // argument is the concrete model from cashDetailModelProvider.
    this.provideCashDetailModelProvider =
        DoubleCheck.provider(
            CashDetailModule_ProvideCashDetailModelFactory.create(builder.cashDetailModule, cashDetailModelProvider));

    // Needs only the module; CashDetailModule decides which View object comes back.
    this.provideCashDetailViewProvider =
        DoubleCheck.provider(CashDetailModule_ProvideCashDetailViewFactory.create(builder.cashDetailModule));

    // This bridge and the next two are read only by the presenter, so they only have to exist
    // before it.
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

    // The arguments follow the parameter order of CashDetailPresenter_Factory.create; noOp() means
    // no further member injection runs on the presenter after construction.
    this.cashDetailPresenterProvider =
        DoubleCheck.provider(
            CashDetailPresenter_Factory.create(
                MembersInjectors.<CashDetailPresenter>noOp(),
                provideCashDetailModelProvider,
                provideCashDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads cashDetailPresenterProvider, which must already be set.
    this.cashDetailActivityMembersInjector = CashDetailActivity_MembersInjector.create(cashDetailPresenterProvider);
  }

  @Override
  public void inject(CashDetailActivity activity) {
    // The first call makes the DoubleCheck wrappers build the model, contract model, view and
    // presenter; a second activity injected by this same component gets that same presenter.
    cashDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs; the setters refuse null at once and build() refuses either one left
   * unset.
   */
  public static final class Builder {
    private CashDetailModule cashDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public CashDetailComponent build() {
      // The module is checked first, so with both inputs missing the message reads
      // "com.belredor.taxidriver.di.module.CashDetailModule must be set".
      if (cashDetailModule == null) {
        throw new IllegalStateException(CashDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the builder's values once, so changing the builder afterwards leaves this
      // component untouched; calling build() again yields a separate component with its own scoped
      // instances.
      return new DaggerCashDetailComponent(this);
    }

    public Builder cashDetailModule(CashDetailModule cashDetailModule) {
      // A null argument throws NullPointerException here rather than at build(); calling the
      // setter again replaces the earlier module.
      this.cashDetailModule = Preconditions.checkNotNull(cashDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; the last AppComponent set is the one build() uses.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
