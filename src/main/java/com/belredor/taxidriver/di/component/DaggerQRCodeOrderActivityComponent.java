/*
 * Builds the objects behind QRCodeOrderActivity on demand. Six pass-through providers fetch the
 * repository manager, Gson, Application, RxErrorHandler, ImageLoader and AppManager from
 * AppComponent. The concrete model, the module's contract model and view, and the presenter are
 * each held once per component. Callers go builder(), set both inputs, build(), then
 * inject(activity); no model, view or presenter exists until inject draws the presenter through
 * its provider.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.QRCodeOrderActivityModule;
import com.belredor.taxidriver.di.module.QRCodeOrderActivityModule_ProvideQRCodeOrderActivityModelFactory;
import com.belredor.taxidriver.di.module.QRCodeOrderActivityModule_ProvideQRCodeOrderActivityViewFactory;
import com.belredor.taxidriver.mvp.contract.QRCodeOrderActivityContract;
import com.belredor.taxidriver.mvp.model.QRCodeOrderActivityModel;
import com.belredor.taxidriver.mvp.model.QRCodeOrderActivityModel_Factory;
import com.belredor.taxidriver.mvp.presenter.QRCodeOrderActivityPresenter;
import com.belredor.taxidriver.mvp.presenter.QRCodeOrderActivityPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.QRCodeOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.QRCodeOrderActivity_MembersInjector;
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
 * Wires QRCodeOrderActivity to its presenter, model and view using QRCodeOrderActivityModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerQRCodeOrderActivityComponent implements QRCodeOrderActivityComponent {
  /**
   * The AppComponent-backed providers here and below add no caching of their own, so each get()
   * calls the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model built from the repository manager, Gson and Application providers; the contract
   * model provider is fed from it.
   */
  private Provider<QRCodeOrderActivityModel> qRCodeOrderActivityModelProvider;

  private Provider<QRCodeOrderActivityContract.Model> provideQRCodeOrderActivityModelProvider;

  private Provider<QRCodeOrderActivityContract.View> provideQRCodeOrderActivityViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Held once per component, so two inject calls on the same component give both activities the
   * same presenter instance.
   */
  private Provider<QRCodeOrderActivityPresenter> qRCodeOrderActivityPresenterProvider;

  private MembersInjector<QRCodeOrderActivity> qRCodeOrderActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both the module
   * and the AppComponent are set before initialize reads them.
   */
  private DaggerQRCodeOrderActivityComponent(Builder builder) {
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
          // Read from the Builder when this factory is made, so changing the Builder afterwards
          // does not affect a component that is already built.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // If the AppComponent returns null, this throws NullPointerException with the message
            // below instead of handing null to the model or presenter.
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
    this.qRCodeOrderActivityModelProvider =
        DoubleCheck.provider(
            QRCodeOrderActivityModel_Factory.create(
                MembersInjectors.<QRCodeOrderActivityModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module's factory gets the module and the concrete model provider; because it is wrapped
    // in DoubleCheck, the first get() fixes the contract model for this component's lifetime.
    this.provideQRCodeOrderActivityModelProvider =
        DoubleCheck.provider(
            QRCodeOrderActivityModule_ProvideQRCodeOrderActivityModelFactory.create(builder.qRCodeOrderActivityModule, qRCodeOrderActivityModelProvider));

    this.provideQRCodeOrderActivityViewProvider =
        DoubleCheck.provider(QRCodeOrderActivityModule_ProvideQRCodeOrderActivityViewFactory.create(builder.qRCodeOrderActivityModule));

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

    // The presenter takes the contract model and view, not the concrete model, plus four
    // AppComponent providers; applicationProvider is the same object the model also uses.
    this.qRCodeOrderActivityPresenterProvider =
        DoubleCheck.provider(
            QRCodeOrderActivityPresenter_Factory.create(
                MembersInjectors.<QRCodeOrderActivityPresenter>noOp(),
                provideQRCodeOrderActivityModelProvider,
                provideQRCodeOrderActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads qRCodeOrderActivityPresenterProvider, which must already be set.
    this.qRCodeOrderActivityMembersInjector = QRCodeOrderActivity_MembersInjector.create(qRCodeOrderActivityPresenterProvider);
  }

  @Override
  public void inject(QRCodeOrderActivity activity) {
    // The injector draws on qRCodeOrderActivityPresenterProvider, so the first inject on a
    // component builds the presenter and the scoped objects it needs, and later calls reuse them.
    qRCodeOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private QRCodeOrderActivityModule qRCodeOrderActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public QRCodeOrderActivityComponent build() {
      // The module is checked first, so with neither input set the message names the module, e.g.
      // builder().appComponent(c).build() throws IllegalStateException
      // "com.belredor.taxidriver.di.module.QRCodeOrderActivityModule must be set".
      if (qRCodeOrderActivityModule == null) {
        throw new IllegalStateException(QRCodeOrderActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder keeps its fields, so a second build() yields a separate component with its own
      // model, view and presenter.
      return new DaggerQRCodeOrderActivityComponent(this);
    }

    public Builder qRCodeOrderActivityModule(QRCodeOrderActivityModule qRCodeOrderActivityModule) {
      // A null module throws NullPointerException here rather than at build(); calling again
      // replaces the earlier module for later builds.
      this.qRCodeOrderActivityModule = Preconditions.checkNotNull(qRCodeOrderActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
