/*
 * Assembles the wallet screen's dependencies. The AppComponent supplies six shared services, and
 * WalletModule adapts WalletModel into the contract model and supplies the view. initialize chains
 * model, contract model, view and services into a scoped presenter provider, then wraps that in a
 * members injector. inject(WalletActivity) delegates to that injector, so activities injected
 * through one component share one presenter.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.WalletModule;
import com.belredor.taxidriver.di.module.WalletModule_ProvideWalletModelFactory;
import com.belredor.taxidriver.di.module.WalletModule_ProvideWalletViewFactory;
import com.belredor.taxidriver.mvp.contract.WalletContract;
import com.belredor.taxidriver.mvp.model.WalletModel;
import com.belredor.taxidriver.mvp.model.WalletModel_Factory;
import com.belredor.taxidriver.mvp.presenter.WalletPresenter;
import com.belredor.taxidriver.mvp.presenter.WalletPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.WalletActivity;
import com.belredor.taxidriver.mvp.ui.activity.WalletActivity_MembersInjector;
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
 * Wires WalletActivity to its presenter, model and view using WalletModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerWalletComponent implements WalletComponent {
  /**
   * Like the Gson and Application providers, this forwards each get() to the AppComponent and is
   * consumed by the WalletModel factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck keeps the first WalletModel built and returns it on each later get().
   */
  private Provider<WalletModel> walletModelProvider;

  /**
   * The presenter factory takes this contract-typed wrapper rather than walletModelProvider.
   */
  private Provider<WalletContract.Model> provideWalletModelProvider;

  private Provider<WalletContract.View> provideWalletViewProvider;

  /**
   * Like the image loader and app manager providers, this goes only to the presenter and is
   * re-read from the AppComponent on each get().
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<WalletActivity> walletActivityMembersInjector;

  /**
   * Links the providers eagerly but instantiates nothing until a first get().
   */
  private DaggerWalletComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The new Builder has both inputs unset, and build() rejects it until both are given.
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
          // Captured at factory construction, so every get() uses the AppComponent the builder
          // held then.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null return from the AppComponent becomes NullPointerException with this message.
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

    // Not cached, so the model and the presenter each call Application() for themselves.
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
    this.walletModelProvider =
        DoubleCheck.provider(
            WalletModel_Factory.create(
                MembersInjectors.<WalletModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module gets the scoped WalletModel provider, and DoubleCheck limits its provide method
    // to one call per component.
    this.provideWalletModelProvider =
        DoubleCheck.provider(
            WalletModule_ProvideWalletModelFactory.create(builder.walletModule, walletModelProvider));

    // Built from the module instance only, with no provider dependencies.
    this.provideWalletViewProvider =
        DoubleCheck.provider(WalletModule_ProvideWalletViewFactory.create(builder.walletModule));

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

    // Example: the first presenter request builds the contract model (and through it WalletModel),
    // the view and the four services. Every later request returns that cached presenter.
    this.walletPresenterProvider =
        DoubleCheck.provider(
            WalletPresenter_Factory.create(
                MembersInjectors.<WalletPresenter>noOp(),
                provideWalletModelProvider,
                provideWalletViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads walletPresenterProvider, which must already be set.
    this.walletActivityMembersInjector = WalletActivity_MembersInjector.create(walletPresenterProvider);
  }

  /**
   * May be called for many activities; all of them draw on the same scoped presenter provider.
   */
  @Override
  public void inject(WalletActivity activity) {
    walletActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters chain, and a second call to a setter overwrites the first value.
   */
  public static final class Builder {
    private WalletModule walletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so an empty builder reports WalletModule.
     * Example: builder().walletModule(m).build() throws IllegalStateException with AppComponent's
     * canonical name plus " must be set".
     */
    public WalletComponent build() {
      if (walletModule == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletComponent(this);
    }

    public Builder walletModule(WalletModule walletModule) {
      // A null argument fails here with NullPointerException, so build() sees null only when this
      // setter was skipped.
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule applies; initialize copies this value into each AppComponent-backed
      // factory.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
