/*
 * Builds the object graph behind the month-orders screen and hands its presenter to
 * MonthOrdersActivity. The Builder setters come first, then build(), whose private constructor
 * runs initialize once. AppComponent services feed MonthOrdersModel, the module turns that model
 * into the contract model and supplies the view, and those plus more AppComponent services feed
 * MonthOrdersPresenter. inject then passes that presenter into an activity through the members
 * injector.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.MonthOrdersModule;
import com.belredor.taxidriver.di.module.MonthOrdersModule_ProvideMonthOrdersModelFactory;
import com.belredor.taxidriver.di.module.MonthOrdersModule_ProvideMonthOrdersViewFactory;
import com.belredor.taxidriver.mvp.contract.MonthOrdersContract;
import com.belredor.taxidriver.mvp.model.MonthOrdersModel;
import com.belredor.taxidriver.mvp.model.MonthOrdersModel_Factory;
import com.belredor.taxidriver.mvp.presenter.MonthOrdersPresenter;
import com.belredor.taxidriver.mvp.presenter.MonthOrdersPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.MonthOrdersActivity;
import com.belredor.taxidriver.mvp.ui.activity.MonthOrdersActivity_MembersInjector;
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
 * Wires MonthOrdersActivity to its presenter, model and view using MonthOrdersModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerMonthOrdersComponent implements MonthOrdersComponent {
  /**
   * Plain pass-through with no caching: three get() calls make three calls to
   * appComponent.repositoryManager().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and each later get() on this
   * component returns that instance.
   */
  private Provider<MonthOrdersModel> monthOrdersModelProvider;

  private Provider<MonthOrdersContract.Model> provideMonthOrdersModelProvider;

  private Provider<MonthOrdersContract.View> provideMonthOrdersViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Also cached, so two activities injected by one component share one presenter, while a fresh
   * component gives a fresh presenter.
   */
  private Provider<MonthOrdersPresenter> monthOrdersPresenterProvider;

  /**
   * Reads the presenter from monthOrdersPresenterProvider when an activity is injected.
   */
  private MembersInjector<MonthOrdersActivity> monthOrdersActivityMembersInjector;

  private DaggerMonthOrdersComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both the module and the AppComponent must be set before build()
   * succeeds.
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
          // Copies the reference when the factory is created, so changing the Builder after
          // build() does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent throws NullPointerException with this message when
            // get() runs, not when the component is built.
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

    // This one application provider feeds both the model and the presenter.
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
    this.monthOrdersModelProvider =
        DoubleCheck.provider(
            MonthOrdersModel_Factory.create(
                MembersInjectors.<MonthOrdersModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Reads builder.monthOrdersModule, which build() has already checked is non-null; the view
    // provider below reads it the same way.
    this.provideMonthOrdersModelProvider =
        DoubleCheck.provider(
            MonthOrdersModule_ProvideMonthOrdersModelFactory.create(builder.monthOrdersModule, monthOrdersModelProvider));

    this.provideMonthOrdersViewProvider =
        DoubleCheck.provider(MonthOrdersModule_ProvideMonthOrdersViewFactory.create(builder.monthOrdersModule));

    // This factory and the two below are read only by the presenter factory, and they call into
    // the AppComponent on every get().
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

    // The noOp members injector means the presenter gets only its constructor arguments, with no
    // field injection afterwards; the same applies to the model above.
    this.monthOrdersPresenterProvider =
        DoubleCheck.provider(
            MonthOrdersPresenter_Factory.create(
                MembersInjectors.<MonthOrdersPresenter>noOp(),
                provideMonthOrdersModelProvider,
                provideMonthOrdersViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads monthOrdersPresenterProvider, which must already be set.
    this.monthOrdersActivityMembersInjector = MonthOrdersActivity_MembersInjector.create(monthOrdersPresenterProvider);
  }

  @Override
  public void inject(MonthOrdersActivity activity) {
    // Only delegates, so the activity's presenter is whatever the cached presenter provider yields
    // for this component.
    monthOrdersActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private MonthOrdersModule monthOrdersModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with neither set the error names
     * MonthOrdersModule.
     */
    public MonthOrdersComponent build() {
      if (monthOrdersModule == null) {
        throw new IllegalStateException(MonthOrdersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMonthOrdersComponent(this);
    }

    /**
     * Throws NullPointerException on null and returns this for chaining.
     */
    public Builder monthOrdersModule(MonthOrdersModule monthOrdersModule) {
      this.monthOrdersModule = Preconditions.checkNotNull(monthOrdersModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
