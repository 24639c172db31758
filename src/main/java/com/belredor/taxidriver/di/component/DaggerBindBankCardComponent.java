/*
 * Provides the object graph for the bank card binding screen. A Builder gathers a
 * BindBankCardModule and an AppComponent, build() requires both, and initialize() lays out the
 * providers in dependency order. Providers over the AppComponent delegate every get() and turn a
 * null result into an exception. The model, contract model, view and presenter are created once
 * and cached through DoubleCheck. inject() passes the presenter to BindBankCardActivity, and
 * creating that presenter the first time also creates the model and view.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.BindBankCardModule;
import com.belredor.taxidriver.di.module.BindBankCardModule_ProvideBindBankCardModelFactory;
import com.belredor.taxidriver.di.module.BindBankCardModule_ProvideBindBankCardViewFactory;
import com.belredor.taxidriver.mvp.contract.BindBankCardContract;
import com.belredor.taxidriver.mvp.model.BindBankCardModel;
import com.belredor.taxidriver.mvp.model.BindBankCardModel_Factory;
import com.belredor.taxidriver.mvp.presenter.BindBankCardPresenter;
import com.belredor.taxidriver.mvp.presenter.BindBankCardPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.BindBankCardActivity;
import com.belredor.taxidriver.mvp.ui.activity.BindBankCardActivity_MembersInjector;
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
 * Wires BindBankCardActivity to its presenter, model and view using BindBankCardModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerBindBankCardComponent implements BindBankCardComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete BindBankCardModel; the presenter receives it only in the form returned by the
   * module's provide method.
   */
  private Provider<BindBankCardModel> bindBankCardModelProvider;

  private Provider<BindBankCardContract.Model> provideBindBankCardModelProvider;

  /**
   * Produced by the module instance given to the Builder; the AppComponent plays no part in it.
   */
  private Provider<BindBankCardContract.View> provideBindBankCardViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter shared by every activity this component injects.
   */
  private Provider<BindBankCardPresenter> bindBankCardPresenterProvider;

  private MembersInjector<BindBankCardActivity> bindBankCardActivityMembersInjector;

  /**
   * Construction is reserved for Builder.build(), which checks for missing inputs beforehand.
   */
  private DaggerBindBankCardComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts a Builder with nothing set; bindBankCardModule(...) and appComponent(...) are both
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

    // No AppComponent call happens when this factory is made. Each get() calls repositoryManager()
    // again, since this factory stores no result.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // If the AppComponent hands back null, this throws NullPointerException with the given
            // message, keeping null out of BindBankCardModel.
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
            // The AppComponent accessor really is named Application(). The model and the presenter
            // both draw on this provider.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.bindBankCardModelProvider =
        DoubleCheck.provider(
            BindBankCardModel_Factory.create(
                MembersInjectors.<BindBankCardModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Applies the module's provide method to the cached concrete model, then caches the result, so
    // one contract model exists per component.
    this.provideBindBankCardModelProvider =
        DoubleCheck.provider(
            BindBankCardModule_ProvideBindBankCardModelFactory.create(builder.bindBankCardModule, bindBankCardModelProvider));

    // Needs only the module. The view does not depend on any AppComponent service.
    this.provideBindBankCardViewProvider =
        DoubleCheck.provider(BindBankCardModule_ProvideBindBankCardViewFactory.create(builder.bindBankCardModule));

    // This provider, and the two after it, serve only the presenter. Each get() goes back to the
    // AppComponent, as in the earlier providers.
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

    // The first get() constructs BindBankCardPresenter from the contract model, the view and four
    // AppComponent-backed providers; every later call returns that same object. The noOp injector
    // adds no field injection.
    this.bindBankCardPresenterProvider =
        DoubleCheck.provider(
            BindBankCardPresenter_Factory.create(
                MembersInjectors.<BindBankCardPresenter>noOp(),
                provideBindBankCardModelProvider,
                provideBindBankCardViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads bindBankCardPresenterProvider, which must already be set.
    this.bindBankCardActivityMembersInjector = BindBankCardActivity_MembersInjector.create(bindBankCardPresenterProvider);
  }

  @Override
  public void inject(BindBankCardActivity activity) {
    // Can run for more than one activity; each gets the single presenter cached here.
    bindBankCardActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Keeps the two required inputs. Setters refuse null straight away, and build() refuses inputs
   * that were never supplied.
   */
  public static final class Builder {
    private BindBankCardModule bindBankCardModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindBankCardComponent build() {
      // Checked before AppComponent, so with both absent the exception mentions
      // BindBankCardModule.
      if (bindBankCardModule == null) {
        throw new IllegalStateException(BindBankCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder is handed over whole; initialize() reads its fields once and the component
      // keeps no reference to it.
      return new DaggerBindBankCardComponent(this);
    }

    public Builder bindBankCardModule(BindBankCardModule bindBankCardModule) {
      // Throws NullPointerException for null; calling it twice keeps the second module.
      this.bindBankCardModule = Preconditions.checkNotNull(bindBankCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Follows the same rule as the module setter: no null, and the latest value replaces any
      // earlier one.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
