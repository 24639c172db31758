/*
 * Object graph for the disclaimer screen. AppComponent supplies app-wide services and
 * DisclaimerActivityModule supplies the view and the contract model. The component joins them into
 * a DisclaimerActivityPresenter, and inject() places that presenter in the activity. All providers
 * are created once, in initialize, and kept in fields. The DoubleCheck-wrapped ones cache their
 * first value, so one component always hands back the same model, view and presenter. Calls go
 * builder(), both setters, build(), then inject(activity).
 */
package com.belredor.taxidriver.mvp.ui.activity.di.component;

import android.app.Application;

import com.belredor.taxidriver.mvp.ui.activity.di.module.DisclaimerActivityModule;
import com.belredor.taxidriver.mvp.ui.activity.di.module.DisclaimerActivityModule_ProvideDisclaimerActivityModelFactory;
import com.belredor.taxidriver.mvp.ui.activity.di.module.DisclaimerActivityModule_ProvideDisclaimerActivityViewFactory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.DisclaimerActivityContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.DisclaimerActivityModel;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.DisclaimerActivityModel_Factory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.presenter.DisclaimerActivityPresenter;
import com.belredor.taxidriver.mvp.ui.activity.mvp.presenter.DisclaimerActivityPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.DisclaimerActivityActivity;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.DisclaimerActivityActivity_MembersInjector;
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
 * Wires DisclaimerActivityActivity to its presenter, model and view using DisclaimerActivityModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerDisclaimerActivityComponent implements DisclaimerActivityComponent {
  /**
   * The repository manager, Gson, Application, error handler, image loader and app manager
   * providers only forward to AppComponent; each get() asks it again and caches nothing here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DisclaimerActivityModel> disclaimerActivityModelProvider;

  /**
   * Holds the model as its contract type, made by the module from the concrete model provider
   * below.
   */
  private Provider<DisclaimerActivityContract.Model> provideDisclaimerActivityModelProvider;

  /**
   * Comes from the module, which DisclaimerActivityActivity builds with itself, so this provider
   * yields that activity as the view.
   */
  private Provider<DisclaimerActivityContract.View> provideDisclaimerActivityViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<DisclaimerActivityPresenter> disclaimerActivityPresenterProvider;

  /**
   * Applies the presenter provider to an activity; inject() simply delegates to it.
   */
  private MembersInjector<DisclaimerActivityActivity> disclaimerActivityActivityMembersInjector;

  private DaggerDisclaimerActivityComponent(Builder builder) {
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
          // Reads builder.appComponent when the factory is made; get() then works from this field.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent method surfaces as a NullPointerException with this
            // message at get() time, not when the component is built.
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
    this.disclaimerActivityModelProvider =
        DoubleCheck.provider(
            DisclaimerActivityModel_Factory.create(
                MembersInjectors.<DisclaimerActivityModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Reads builder.disclaimerActivityModule, which build() has already checked is non-null. It
    // takes the model provider assigned just above.
    this.provideDisclaimerActivityModelProvider =
        DoubleCheck.provider(
            DisclaimerActivityModule_ProvideDisclaimerActivityModelFactory.create(builder.disclaimerActivityModule, disclaimerActivityModelProvider));

    // The view factory needs only the module, not other providers.
    this.provideDisclaimerActivityViewProvider =
        DoubleCheck.provider(DisclaimerActivityModule_ProvideDisclaimerActivityViewFactory.create(builder.disclaimerActivityModule));

    // The error handler, image loader and app manager are used only by the presenter, so they are
    // set after the model and view but still before it.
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

    // Arguments follow the DisclaimerActivityPresenter constructor: model, view, error handler,
    // application, image loader, app manager. The noOp members injector means no field injection
    // follows construction.
    this.disclaimerActivityPresenterProvider =
        DoubleCheck.provider(
            DisclaimerActivityPresenter_Factory.create(
                MembersInjectors.<DisclaimerActivityPresenter>noOp(),
                provideDisclaimerActivityModelProvider,
                provideDisclaimerActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads disclaimerActivityPresenterProvider, which must already be set.
    this.disclaimerActivityActivityMembersInjector = DisclaimerActivityActivity_MembersInjector.create(disclaimerActivityPresenterProvider);
  }

  /**
   * Repeated calls on one component reuse the same cached providers, so they share one presenter,
   * model and view.
   */
  @Override
  public void inject(DisclaimerActivityActivity disclaimerActivityActivity) {
    disclaimerActivityActivityMembersInjector.injectMembers(disclaimerActivityActivity);
  }

  /**
   * Collects the two required parts. Each setter rejects null at once, and build() rejects a part
   * that was never set.
   */
  public static final class Builder {
    private DisclaimerActivityModule disclaimerActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both parts are missing the exception names
     * DisclaimerActivityModule.
     */
    public DisclaimerActivityComponent build() {
      if (disclaimerActivityModule == null) {
        throw new IllegalStateException(DisclaimerActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDisclaimerActivityComponent(this);
    }

    public Builder disclaimerActivityModule(DisclaimerActivityModule disclaimerActivityModule) {
      // Passing null throws NullPointerException here, not later in build().
      this.disclaimerActivityModule = Preconditions.checkNotNull(disclaimerActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
