/*
 * Builds the object graph for the order-detail screen and passes its presenter into
 * OrderDetailActivity. Callers set both inputs on the Builder and call build(), whose private
 * constructor runs initialize once. AppComponent services feed OrderDetailModel, OrderDetailModule
 * wraps it as the contract model and provides the view, and the presenter combines those with four
 * AppComponent services. inject hands the cached presenter to an activity through the members
 * injector.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.OrderDetailModule;
import com.belredor.taxidriver.di.module.OrderDetailModule_ProvideOrderDetailModelFactory;
import com.belredor.taxidriver.di.module.OrderDetailModule_ProvideOrderDetailViewFactory;
import com.belredor.taxidriver.mvp.contract.OrderDetailContract;
import com.belredor.taxidriver.mvp.model.OrderDetailModel;
import com.belredor.taxidriver.mvp.model.OrderDetailModel_Factory;
import com.belredor.taxidriver.mvp.presenter.OrderDetailPresenter;
import com.belredor.taxidriver.mvp.presenter.OrderDetailPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.OrderDetailActivity;
import com.belredor.taxidriver.mvp.ui.activity.OrderDetailActivity_MembersInjector;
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
 * Wires OrderDetailActivity to its presenter, model and view using OrderDetailModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Uncached pass-through: every get() calls appComponent.repositoryManager() again, so three
   * reads mean three calls.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck builds the model on the first get() and returns that same instance on every later
   * get() from this component.
   */
  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> provideOrderDetailModelProvider;

  private Provider<OrderDetailContract.View> provideOrderDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached the same way; injecting two activities with one component gives them one presenter, and
   * a new component gives a new one.
   */
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  /**
   * Takes the presenter from orderDetailPresenterProvider whenever inject runs.
   */
  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned Builder starts empty; build() fails until both the module and the AppComponent
   * are set.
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
          // Captured when the factory is created, so later changes to the Builder do not reach
          // this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IRepositoryManager get() {
            // If the AppComponent returns null, this throws NullPointerException at get() time,
            // which may be long after build().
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

    // The model and the presenter both read the application through this provider.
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
    this.orderDetailModelProvider =
        DoubleCheck.provider(
            OrderDetailModel_Factory.create(
                MembersInjectors.<OrderDetailModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Uses builder.orderDetailModule, already confirmed non-null by build(); the view provider
    // below relies on the same check.
    this.provideOrderDetailModelProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailModelFactory.create(builder.orderDetailModule, orderDetailModelProvider));

    this.provideOrderDetailViewProvider =
        DoubleCheck.provider(OrderDetailModule_ProvideOrderDetailViewFactory.create(builder.orderDetailModule));

    // Used only by the presenter factory, along with the image loader and app manager providers
    // below; none of the three caches anything.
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

    // With noOp members injectors, the presenter and the model get only constructor arguments and
    // no field injection after construction.
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenter_Factory.create(
                MembersInjectors.<OrderDetailPresenter>noOp(),
                provideOrderDetailModelProvider,
                provideOrderDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads orderDetailPresenterProvider, which must already be set.
    this.orderDetailActivityMembersInjector = OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    // Pure delegation; which presenter the activity receives depends on the cached provider behind
    // this component.
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters throw on null at once; setting the same input twice keeps the second value.
   */
  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is tested first, so an empty Builder reports OrderDetailModule as missing.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * Rejects null with NullPointerException and returns this for chaining.
     */
    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
