/*
 * Dagger component for the About Us screen. Each AppComponent accessor is wrapped in a Factory
 * that asks again on every get and rejects null. These factories feed AboutUsModel, the module's
 * contract Model and View, and then AboutUsPresenter. The model, the contract pieces and the
 * presenter are each wrapped in DoubleCheck, so one component yields one of each however often
 * they are requested. inject hands the presenter provider to AboutUsActivity_MembersInjector,
 * which fills the Activity's fields.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.AboutUsModule;
import com.belredor.taxidriver.di.module.AboutUsModule_ProvideAboutUsModelFactory;
import com.belredor.taxidriver.di.module.AboutUsModule_ProvideAboutUsViewFactory;
import com.belredor.taxidriver.mvp.contract.AboutUsContract;
import com.belredor.taxidriver.mvp.model.AboutUsModel;
import com.belredor.taxidriver.mvp.model.AboutUsModel_Factory;
import com.belredor.taxidriver.mvp.presenter.AboutUsPresenter;
import com.belredor.taxidriver.mvp.presenter.AboutUsPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.AboutUsActivity;
import com.belredor.taxidriver.mvp.ui.activity.AboutUsActivity_MembersInjector;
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
 * Wires AboutUsActivity to its presenter, model and view using AboutUsModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerAboutUsComponent implements AboutUsComponent {
  /**
   * Asks the app component's repositoryManager on each get, with no caching of its own.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoised, so the model the module wraps is always this single AboutUsModel.
   */
  private Provider<AboutUsModel> aboutUsModelProvider;

  /**
   * What the presenter receives as its Model: the module's provided model, built from
   * aboutUsModelProvider.
   */
  private Provider<AboutUsContract.Model> provideAboutUsModelProvider;

  /**
   * The View from AboutUsModule, memoised per component.
   */
  private Provider<AboutUsContract.View> provideAboutUsViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoised, so every inject through this component shares one presenter.
   */
  private Provider<AboutUsPresenter> aboutUsPresenterProvider;

  /**
   * Built last in initialize; inject delegates to it.
   */
  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  /**
   * Only wires providers; no model, view or presenter is created until a provider's get is first
   * called.
   */
  private DaggerAboutUsComponent(Builder builder) {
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
          // Copied from the builder when the factory is created, so later setter calls on the
          // builder do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // Throws NullPointerException with this message if the app component returns null;
            // each get asks the app component again.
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

          // Shared by the model factory and the presenter factory, so both receive the same
          // Application as long as the app component returns one.
          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.aboutUsModelProvider =
        DoubleCheck.provider(
            AboutUsModel_Factory.create(
                MembersInjectors.<AboutUsModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Takes aboutUsModelProvider, so it must be assigned after that field.
    this.provideAboutUsModelProvider =
        DoubleCheck.provider(
            AboutUsModule_ProvideAboutUsModelFactory.create(builder.aboutUsModule, aboutUsModelProvider));

    // Depends only on the module, so its position among the assignments does not matter.
    this.provideAboutUsViewProvider =
        DoubleCheck.provider(AboutUsModule_ProvideAboutUsViewFactory.create(builder.aboutUsModule));

    // The error handler, image loader and app manager below are used only by the presenter, not by
    // the model.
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

    // Assigned after all six providers it takes, because the factory stores their current values;
    // noOp means nothing is injected into the presenter's fields after it is constructed.
    this.aboutUsPresenterProvider =
        DoubleCheck.provider(
            AboutUsPresenter_Factory.create(
                MembersInjectors.<AboutUsPresenter>noOp(),
                provideAboutUsModelProvider,
                provideAboutUsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads aboutUsPresenterProvider, which must already be set.
    this.aboutUsActivityMembersInjector = AboutUsActivity_MembersInjector.create(aboutUsPresenterProvider);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    // Fills the Activity's fields from the memoised presenter provider, so calling inject twice
    // gives the same presenter.
    aboutUsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AboutUsModule aboutUsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing one fails here with IllegalStateException
     * naming the class, rather than later inside a provider.
     */
    public AboutUsComponent build() {
      if (aboutUsModule == null) {
        throw new IllegalStateException(AboutUsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutUsComponent(this);
    }

    public Builder aboutUsModule(AboutUsModule aboutUsModule) {
      // Rejects null at once with NullPointerException, so build's checks only catch setters that
      // were never called.
      this.aboutUsModule = Preconditions.checkNotNull(aboutUsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule; every shared object the component hands out is read through this
      // reference.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
