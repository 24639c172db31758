/*
 * Assembles the objects behind the forgot-password screen and injects them into
 * ForgetPasswordActivity. The caller sets a ForgetPasswordModule and an AppComponent on the
 * Builder, and build() then runs initialize() once. That chain pulls app-wide services from the
 * AppComponent and builds the concrete model from the repository manager, Gson and Application.
 * The module then supplies the contract model and view, and the presenter is built from those plus
 * the error handler, image loader and app manager. inject() passes the activity to the members
 * injector, which draws on the presenter provider.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.ForgetPasswordModule;
import com.belredor.taxidriver.di.module.ForgetPasswordModule_ProvideForgetPasswordModelFactory;
import com.belredor.taxidriver.di.module.ForgetPasswordModule_ProvideForgetPasswordViewFactory;
import com.belredor.taxidriver.mvp.contract.ForgetPasswordContract;
import com.belredor.taxidriver.mvp.model.ForgetPasswordModel;
import com.belredor.taxidriver.mvp.model.ForgetPasswordModel_Factory;
import com.belredor.taxidriver.mvp.presenter.ForgetPasswordPresenter;
import com.belredor.taxidriver.mvp.presenter.ForgetPasswordPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.ForgetPasswordActivity;
import com.belredor.taxidriver.mvp.ui.activity.ForgetPasswordActivity_MembersInjector;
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
 * Wires ForgetPasswordActivity to its presenter, model and view using ForgetPasswordModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  /**
   * Asks the AppComponent on every get(); only the model factory reads it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Shared by the model and presenter factories, which both read the Application through this one
   * provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<ForgetPasswordModel> forgetPasswordModelProvider;

  /**
   * Cached contract-typed model; the presenter depends on this provider rather than on
   * forgetPasswordModelProvider, so it receives whatever the module returns.
   */
  private Provider<ForgetPasswordContract.Model> provideForgetPasswordModelProvider;

  private Provider<ForgetPasswordContract.View> provideForgetPasswordViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached per component instance, so repeated inject() calls on one component draw the same
   * presenter, while a second component from build() has its own.
   */
  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private DaggerForgetPasswordComponent(Builder builder) {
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
          // Copied when the factory is created, so a later Builder.appComponent() call does not
          // change an already built component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // Nothing is cached here: each get() asks the AppComponent again, and a null answer
            // fails with a NullPointerException carrying this message.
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
    this.forgetPasswordModelProvider =
        DoubleCheck.provider(
            ForgetPasswordModel_Factory.create(
                MembersInjectors.<ForgetPasswordModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module is handed the cached concrete-model provider, and its result is cached again, so
    // every request for the contract model gets the first value the module returned.
    this.provideForgetPasswordModelProvider =
        DoubleCheck.provider(
            ForgetPasswordModule_ProvideForgetPasswordModelFactory.create(builder.forgetPasswordModule, forgetPasswordModelProvider));

    this.provideForgetPasswordViewProvider =
        DoubleCheck.provider(ForgetPasswordModule_ProvideForgetPasswordViewFactory.create(builder.forgetPasswordModule));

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

    // Providers go in the positional order model, view, error handler, Application, image loader,
    // app manager, which must match the parameters of ForgetPasswordPresenter_Factory.create().
    // DoubleCheck builds the presenter lazily, on the first get(), not during initialize().
    this.forgetPasswordPresenterProvider =
        DoubleCheck.provider(
            ForgetPasswordPresenter_Factory.create(
                MembersInjectors.<ForgetPasswordPresenter>noOp(),
                provideForgetPasswordModelProvider,
                provideForgetPasswordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads forgetPasswordPresenterProvider, which must already be set.
    this.forgetPasswordActivityMembersInjector = ForgetPasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    forgetPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters reject null at once with a NullPointerException, while build() catches a setter that
   * was never called. Calling build() again yields an independent component with its own cached
   * model, view and presenter.
   */
  public static final class Builder {
    private ForgetPasswordModule forgetPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    public ForgetPasswordComponent build() {
      // Checked first, so when both values are unset the message names ForgetPasswordModule.
      if (forgetPasswordModule == null) {
        throw new IllegalStateException(ForgetPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }

    public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
      this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
