/*
 * Wires up the personal screen's dependencies and injects its presenter into PersonalActivity. The
 * Builder collects both inputs, and build() calls the private constructor, which runs initialize
 * once. AppComponent services make PersonalModel, PersonalModule exposes it as the contract model
 * and supplies the view, and PersonalPresenter receives those with four more AppComponent
 * services. inject hands the cached presenter to an activity.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.PersonalModule;
import com.belredor.taxidriver.di.module.PersonalModule_ProvidePersonalModelFactory;
import com.belredor.taxidriver.di.module.PersonalModule_ProvidePersonalViewFactory;
import com.belredor.taxidriver.mvp.contract.PersonalContract;
import com.belredor.taxidriver.mvp.model.PersonalModel;
import com.belredor.taxidriver.mvp.model.PersonalModel_Factory;
import com.belredor.taxidriver.mvp.presenter.PersonalPresenter;
import com.belredor.taxidriver.mvp.presenter.PersonalPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.PersonalActivity;
import com.belredor.taxidriver.mvp.ui.activity.PersonalActivity_MembersInjector;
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
 * Wires PersonalActivity to its presenter, model and view using PersonalModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerPersonalComponent implements PersonalComponent {
  /**
   * A plain pass-through: three get() calls produce three calls to
   * appComponent.repositoryManager().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Once DoubleCheck has built the model on the first get(), it returns that instance for every
   * later get() on this component.
   */
  private Provider<PersonalModel> personalModelProvider;

  private Provider<PersonalContract.Model> providePersonalModelProvider;

  private Provider<PersonalContract.View> providePersonalViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Kept by DoubleCheck, so two activities injected by one component share a presenter, and
   * another component builds its own.
   */
  private Provider<PersonalPresenter> personalPresenterProvider;

  /**
   * Supplies the presenter from personalPresenterProvider whenever inject runs.
   */
  private MembersInjector<PersonalActivity> personalActivityMembersInjector;

  private DaggerPersonalComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts empty; build() throws unless both the module and the AppComponent have been set.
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
          // Captured at factory creation, so later Builder edits do not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent causes NullPointerException on get(), not during
            // build().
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

    // One provider serves the application to both the model and the presenter.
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
    this.personalModelProvider =
        DoubleCheck.provider(
            PersonalModel_Factory.create(
                MembersInjectors.<PersonalModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Relies on build() having checked builder.personalModule for null, as the view provider below
    // does.
    this.providePersonalModelProvider =
        DoubleCheck.provider(
            PersonalModule_ProvidePersonalModelFactory.create(builder.personalModule, personalModelProvider));

    this.providePersonalViewProvider =
        DoubleCheck.provider(PersonalModule_ProvidePersonalViewFactory.create(builder.personalModule));

    // Only the presenter reads this factory and the next two, and each get() calls the
    // AppComponent again.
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

    // The noOp members injectors leave the presenter and the model with just their constructor
    // arguments and no later field injection.
    this.personalPresenterProvider =
        DoubleCheck.provider(
            PersonalPresenter_Factory.create(
                MembersInjectors.<PersonalPresenter>noOp(),
                providePersonalModelProvider,
                providePersonalViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads personalPresenterProvider, which must already be set.
    this.personalActivityMembersInjector = PersonalActivity_MembersInjector.create(personalPresenterProvider);
  }

  @Override
  public void inject(PersonalActivity activity) {
    // Delegates only; the presenter comes from the cached provider of this component.
    personalActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Null arguments are rejected immediately, and a second call to a setter replaces the first
   * value.
   */
  public static final class Builder {
    private PersonalModule personalModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Because the module is checked first, an empty Builder reports PersonalModule as missing.
     */
    public PersonalComponent build() {
      if (personalModule == null) {
        throw new IllegalStateException(PersonalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalComponent(this);
    }

    /**
     * Throws NullPointerException on null and returns this for chaining.
     */
    public Builder personalModule(PersonalModule personalModule) {
      this.personalModule = Preconditions.checkNotNull(personalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
