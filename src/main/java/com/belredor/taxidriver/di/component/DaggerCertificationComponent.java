/*
 * Builds the object graph for the certification screen and injects it into CertificationActivity.
 * Builder collects a CertificationModule and an AppComponent, and build() hands the builder to the
 * private constructor. initialize wraps six AppComponent lookups (repository manager, Gson,
 * Application, error handler, image loader, app manager) as providers. These feed a memoized
 * CertificationModel, the module's contract model and view, and a memoized CertificationPresenter,
 * whose provider backs the activity's members injector. The model, view and presenter are created
 * lazily, on the first get() that inject triggers.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.CertificationModule;
import com.belredor.taxidriver.di.module.CertificationModule_ProvideCertificationModelFactory;
import com.belredor.taxidriver.di.module.CertificationModule_ProvideCertificationViewFactory;
import com.belredor.taxidriver.mvp.contract.CertificationContract;
import com.belredor.taxidriver.mvp.model.CertificationModel;
import com.belredor.taxidriver.mvp.model.CertificationModel_Factory;
import com.belredor.taxidriver.mvp.presenter.CertificationPresenter;
import com.belredor.taxidriver.mvp.presenter.CertificationPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.CertificationActivity;
import com.belredor.taxidriver.mvp.ui.activity.CertificationActivity_MembersInjector;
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
 * Wires CertificationActivity to its presenter, model and view using CertificationModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerCertificationComponent implements CertificationComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized concrete model; it is the input of the module's contract model provider below.
   */
  private Provider<CertificationModel> certificationModelProvider;

  private Provider<CertificationContract.Model> provideCertificationModelProvider;

  private Provider<CertificationContract.View> provideCertificationViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter shared by every inject call on this component.
   */
  private Provider<CertificationPresenter> certificationPresenterProvider;

  /**
   * Assigned at the end of initialize and used only by inject.
   */
  private MembersInjector<CertificationActivity> certificationActivityMembersInjector;

  /**
   * Private; only Builder.build() calls it, once both inputs are known to be non-null.
   */
  private DaggerCertificationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned Builder is empty, so certificationModule(...) and appComponent(...) are both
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

    // The AppComponent reference is copied from the builder when this factory is made; get() calls
    // repositoryManager() afresh each time, with no caching here.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException carrying this message,
            // raised at the lookup itself.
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

    // Read by both the model and presenter factories, so it has to be set before both.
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
    this.certificationModelProvider =
        DoubleCheck.provider(
            CertificationModel_Factory.create(
                MembersInjectors.<CertificationModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // DoubleCheck limits the module's model method to one call per component; that call receives
    // the concrete model from certificationModelProvider.
    this.provideCertificationModelProvider =
        DoubleCheck.provider(
            CertificationModule_ProvideCertificationModelFactory.create(builder.certificationModule, certificationModelProvider));

    // Depends on the module alone; CertificationModule chooses the View object returned.
    this.provideCertificationViewProvider =
        DoubleCheck.provider(CertificationModule_ProvideCertificationViewFactory.create(builder.certificationModule));

    // This and the two bridges after it feed only the presenter, so they just need to precede it.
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

    // Argument order matches CertificationPresenter_Factory.create; the noOp() injector performs
    // no member injection on the presenter after it is built.
    this.certificationPresenterProvider =
        DoubleCheck.provider(
            CertificationPresenter_Factory.create(
                MembersInjectors.<CertificationPresenter>noOp(),
                provideCertificationModelProvider,
                provideCertificationViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads certificationPresenterProvider, which must already be set.
    this.certificationActivityMembersInjector = CertificationActivity_MembersInjector.create(certificationPresenterProvider);
  }

  @Override
  public void inject(CertificationActivity activity) {
    // The first call causes the DoubleCheck wrappers to build the model, contract model, view and
    // presenter; later activities injected through the same component share that presenter.
    certificationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Keeps the two inputs; setters reject null immediately and build() rejects any input that was
   * never set.
   */
  public static final class Builder {
    private CertificationModule certificationModule;

    private AppComponent appComponent;

    private Builder() {}

    public CertificationComponent build() {
      // Module first: if neither input is set, the error reads
      // "com.belredor.taxidriver.di.module.CertificationModule must be set".
      if (certificationModule == null) {
        throw new IllegalStateException(CertificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read only during initialize, so later setter calls on it do not reach this
      // component; another build() produces a new component with separate scoped instances.
      return new DaggerCertificationComponent(this);
    }

    public Builder certificationModule(CertificationModule certificationModule) {
      // A null argument throws NullPointerException immediately; calling the setter twice keeps
      // the second module.
      this.certificationModule = Preconditions.checkNotNull(certificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused here too; the most recent AppComponent is the one build() uses.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
