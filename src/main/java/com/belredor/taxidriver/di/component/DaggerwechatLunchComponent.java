/*
 * Builds the object graph behind one wechatLunchActivity. Six shared services come from an
 * AppComponent: the repository manager, Gson, Application, error handler, image loader and app
 * manager. A wechatLunchModule supplies the view and binds wechatLunchModel to its contract. After
 * Builder checks both inputs, initialize() chains the providers once, model before presenter and
 * presenter before the activity injector. inject() then assigns the presenter to the activity.
 * Each component instance keeps its own cached model, view and presenter, so two built components
 * never share them.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.wechatLunchModule;
import com.belredor.taxidriver.di.module.wechatLunchModule_ProvidewechatLunchModelFactory;
import com.belredor.taxidriver.di.module.wechatLunchModule_ProvidewechatLunchViewFactory;
import com.belredor.taxidriver.mvp.contract.wechatLunchContract;
import com.belredor.taxidriver.mvp.model.wechatLunchModel;
import com.belredor.taxidriver.mvp.model.wechatLunchModel_Factory;
import com.belredor.taxidriver.mvp.presenter.wechatLunchPresenter;
import com.belredor.taxidriver.mvp.presenter.wechatLunchPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.wechatLunchActivity;
import com.belredor.taxidriver.mvp.ui.activity.wechatLunchActivity_MembersInjector;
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
 * Wires wechatLunchActivity to its presenter, model and view using wechatLunchModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerwechatLunchComponent implements wechatLunchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<wechatLunchModel> wechatLunchModelProvider;

  private Provider<wechatLunchContract.Model> providewechatLunchModelProvider;

  private Provider<wechatLunchContract.View> providewechatLunchViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached provider: the first get() constructs the presenter and every later get() returns that
   * object, so injecting an activity twice on one component gives it the same presenter.
   */
  private Provider<wechatLunchPresenter> wechatLunchPresenterProvider;

  /**
   * Sets the activity's injectable members from wechatLunchPresenterProvider when inject() runs.
   */
  private MembersInjector<wechatLunchActivity> wechatLunchActivityMembersInjector;

  /**
   * Only Builder.build() calls this, so initialize() always sees a builder whose module and
   * appComponent are non-null.
   */
  private DaggerwechatLunchComponent(Builder builder) {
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

    // Not cached: every get() asks the AppComponent again and throws NullPointerException with the
    // message below when it answers null; the other AppComponent factories in this method behave
    // the same way.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          // Copied from the builder at creation; the factory keeps working even if the builder is
          // changed afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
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
    this.wechatLunchModelProvider =
        DoubleCheck.provider(
            wechatLunchModel_Factory.create(
                MembersInjectors.<wechatLunchModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Takes the cached wechatLunchModel, passes it through wechatLunchModule to get the contract
    // type, and caches that result as well.
    this.providewechatLunchModelProvider =
        DoubleCheck.provider(
            wechatLunchModule_ProvidewechatLunchModelFactory.create(builder.wechatLunchModule, wechatLunchModelProvider));

    // Returns the view given to the module, memoized after the first request.
    this.providewechatLunchViewProvider =
        DoubleCheck.provider(wechatLunchModule_ProvidewechatLunchViewFactory.create(builder.wechatLunchModule));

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

    // Needs the model, view and four AppComponent providers already assigned, because create()
    // keeps the field values it is given; a provider set after this line would reach the presenter
    // factory as null.
    this.wechatLunchPresenterProvider =
        DoubleCheck.provider(
            wechatLunchPresenter_Factory.create(
                MembersInjectors.<wechatLunchPresenter>noOp(),
                providewechatLunchModelProvider,
                providewechatLunchViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads wechatLunchPresenterProvider, which must already be set.
    this.wechatLunchActivityMembersInjector = wechatLunchActivity_MembersInjector.create(wechatLunchPresenterProvider);
  }

  @Override
  public void inject(wechatLunchActivity activity) {
    // Safe to call repeatedly only in the sense that each call re-assigns the same cached
    // presenter to the activity.
    wechatLunchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs until build(); both setters return the builder so calls can be chained.
   */
  public static final class Builder {
    private wechatLunchModule wechatLunchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so when both inputs are missing the message names the module. Each
     * successful call creates a new component with fresh cached instances.
     */
    public wechatLunchComponent build() {
      if (wechatLunchModule == null) {
        throw new IllegalStateException(wechatLunchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerwechatLunchComponent(this);
    }

    public Builder wechatLunchModule(wechatLunchModule wechatLunchModule) {
      // A null argument throws NullPointerException right here instead of surfacing later as an
      // IllegalStateException from build().
      this.wechatLunchModule = Preconditions.checkNotNull(wechatLunchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
