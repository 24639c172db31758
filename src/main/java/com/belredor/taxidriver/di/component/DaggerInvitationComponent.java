/*
 * Builds a set of providers that yield the Invitation presenter and hand it to InvitationActivity.
 * Builder collects an InvitationModule and an AppComponent, and build() checks that both are set.
 * The private constructor then runs initialize. initialize wraps the AppComponent's accessors as
 * pass-through factories and stacks cached model, view and presenter providers on top of them.
 * After that, inject() is the only entry point, and it just applies the members injector that
 * initialize creates last. The AppComponent accessors are not called until some provider's get()
 * runs.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.InvitationModule;
import com.belredor.taxidriver.di.module.InvitationModule_ProvideInvitationModelFactory;
import com.belredor.taxidriver.di.module.InvitationModule_ProvideInvitationViewFactory;
import com.belredor.taxidriver.mvp.contract.InvitationContract;
import com.belredor.taxidriver.mvp.model.InvitationModel;
import com.belredor.taxidriver.mvp.model.InvitationModel_Factory;
import com.belredor.taxidriver.mvp.presenter.InvitationPresenter;
import com.belredor.taxidriver.mvp.presenter.InvitationPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.InvitationActivity;
import com.belredor.taxidriver.mvp.ui.activity.InvitationActivity_MembersInjector;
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
 * Wires InvitationActivity to its presenter, model and view using InvitationModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerInvitationComponent implements InvitationComponent {
  /**
   * Pass-through to the AppComponent; only the model factory uses it, together with gsonProvider
   * and applicationProvider.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, cached; it is read only through provideInvitationModelProvider, which passes
   * it to the module.
   */
  private Provider<InvitationModel> invitationModelProvider;

  /**
   * The model as the contract type, produced by InvitationModule from the cached concrete model.
   */
  private Provider<InvitationContract.Model> provideInvitationModelProvider;

  /**
   * View supplied by InvitationModule, cached so that every read within one component sees one
   * instance.
   */
  private Provider<InvitationContract.View> provideInvitationViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so injecting two activities through one component hands both the same presenter.
   */
  private Provider<InvitationPresenter> invitationPresenterProvider;

  private MembersInjector<InvitationActivity> invitationActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking that both builder fields are set, so initialize
   * reads them without further null checks.
   */
  private DaggerInvitationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty builder; both invitationModule and appComponent must be supplied before
   * build().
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
          // Copied when the factory is created, so reassigning the builder's field afterwards does
          // not reach this factory.
          private final AppComponent appComponent = builder.appComponent;

          // Not cached: each call asks the AppComponent again, so whether instances are shared
          // depends on how the AppComponent provides them.
          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException with this message when
            // get() runs, not when build() runs.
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
            // The model and the presenter both receive this same factory instance.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.invitationModelProvider =
        DoubleCheck.provider(
            InvitationModel_Factory.create(
                MembersInjectors.<InvitationModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Caching here also means the module's provide method runs at most once per component.
    this.provideInvitationModelProvider =
        DoubleCheck.provider(
            InvitationModule_ProvideInvitationModelFactory.create(builder.invitationModule, invitationModelProvider));

    // Takes only the module, so the view comes entirely from InvitationModule and nothing is read
    // from the AppComponent.
    this.provideInvitationViewProvider =
        DoubleCheck.provider(InvitationModule_ProvideInvitationViewFactory.create(builder.invitationModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            // Only the presenter uses this; a null here makes the first presenter get() fail.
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

    // Receives the contract-typed model and view rather than the concrete InvitationModel; the
    // argument order must match the parameters of InvitationPresenter_Factory.create.
    this.invitationPresenterProvider =
        DoubleCheck.provider(
            InvitationPresenter_Factory.create(
                MembersInjectors.<InvitationPresenter>noOp(),
                provideInvitationModelProvider,
                provideInvitationViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads invitationPresenterProvider, which must already be set.
    this.invitationActivityMembersInjector = InvitationActivity_MembersInjector.create(invitationPresenterProvider);
  }

  /**
   * Repeated calls on one component reach the same cached presenter provider, so they share one
   * presenter, model and view.
   */
  @Override
  public void inject(InvitationActivity activity) {
    invitationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs until build(); calling build() again makes a new component that shares
   * the same module and AppComponent objects.
   */
  public static final class Builder {
    private InvitationModule invitationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in field order, so with neither input set the message names InvitationModule.
     * For example, builder().appComponent(c).build() throws IllegalStateException naming
     * InvitationModule, while builder().invitationModule(m).build() names AppComponent.
     */
    public InvitationComponent build() {
      if (invitationModule == null) {
        throw new IllegalStateException(InvitationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvitationComponent(this);
    }

    /**
     * A null argument throws NullPointerException right away instead of at build(); a second call
     * replaces the earlier module.
     */
    public Builder invitationModule(InvitationModule invitationModule) {
      this.invitationModule = Preconditions.checkNotNull(invitationModule);
      return this;
    }

    /**
     * Same null rule as invitationModule, and the last call wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
