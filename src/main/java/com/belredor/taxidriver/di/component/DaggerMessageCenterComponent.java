/*
 * Builds providers that yield the MessageCenter presenter and deliver it to MessageCenterActivity.
 * Builder gathers a MessageCenterModule and an AppComponent, and build() throws unless both are
 * present. initialize exposes each AppComponent accessor through an uncached factory. It then adds
 * cached providers for the model, the contract model, the view and the presenter, in dependency
 * order. Afterwards inject() only forwards to the members injector built at the end. AppComponent
 * accessors run lazily, the first time a provider's get() needs them.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.MessageCenterModule;
import com.belredor.taxidriver.di.module.MessageCenterModule_ProvideMessageCenterModelFactory;
import com.belredor.taxidriver.di.module.MessageCenterModule_ProvideMessageCenterViewFactory;
import com.belredor.taxidriver.mvp.contract.MessageCenterContract;
import com.belredor.taxidriver.mvp.model.MessageCenterModel;
import com.belredor.taxidriver.mvp.model.MessageCenterModel_Factory;
import com.belredor.taxidriver.mvp.presenter.MessageCenterPresenter;
import com.belredor.taxidriver.mvp.presenter.MessageCenterPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.MessageCenterActivity;
import com.belredor.taxidriver.mvp.ui.activity.MessageCenterActivity_MembersInjector;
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
 * Wires MessageCenterActivity to its presenter, model and view using MessageCenterModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerMessageCenterComponent implements MessageCenterComponent {
  /**
   * Uncached link to the AppComponent, used only by the MessageCenterModel factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, cached per component; the presenter never sees it directly, only through the
   * module.
   */
  private Provider<MessageCenterModel> messageCenterModelProvider;

  /**
   * Contract-typed model that MessageCenterModule derives from the cached concrete model.
   */
  private Provider<MessageCenterContract.Model> provideMessageCenterModelProvider;

  /**
   * View from MessageCenterModule, cached so the presenter and any later read share one instance.
   */
  private Provider<MessageCenterContract.View> provideMessageCenterViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so all activities injected through one component share this presenter.
   */
  private Provider<MessageCenterPresenter> messageCenterPresenterProvider;

  private MembersInjector<MessageCenterActivity> messageCenterActivityMembersInjector;

  /**
   * Private; only Builder.build calls it, after both builder fields passed their null checks.
   */
  private DaggerMessageCenterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts with nothing set; messageCenterModule and appComponent are both required before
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
          // Captured when the factory is made, so later reassignments on the builder do not affect
          // it.
          private final AppComponent appComponent = builder.appComponent;

          // Every call asks the AppComponent again, and nothing is stored here.
          @Override
          public IRepositoryManager get() {
            // A null from the AppComponent turns into a NullPointerException with this message,
            // raised when get() runs.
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
            // One factory instance, passed to both the model factory and the presenter factory.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.messageCenterModelProvider =
        DoubleCheck.provider(
            MessageCenterModel_Factory.create(
                MembersInjectors.<MessageCenterModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // DoubleCheck means the module's model provide method runs no more than once per component.
    this.provideMessageCenterModelProvider =
        DoubleCheck.provider(
            MessageCenterModule_ProvideMessageCenterModelFactory.create(builder.messageCenterModule, messageCenterModelProvider));

    // Only the module is passed in, so the view does not depend on anything from the AppComponent.
    this.provideMessageCenterViewProvider =
        DoubleCheck.provider(MessageCenterModule_ProvideMessageCenterViewFactory.create(builder.messageCenterModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            // Only the presenter needs this; a null here surfaces on the first presenter get().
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

    // Gets the model and view as contract types, not the concrete MessageCenterModel; the argument
    // order must follow MessageCenterPresenter_Factory.create.
    this.messageCenterPresenterProvider =
        DoubleCheck.provider(
            MessageCenterPresenter_Factory.create(
                MembersInjectors.<MessageCenterPresenter>noOp(),
                provideMessageCenterModelProvider,
                provideMessageCenterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads messageCenterPresenterProvider, which must already be set.
    this.messageCenterActivityMembersInjector = MessageCenterActivity_MembersInjector.create(messageCenterPresenterProvider);
  }

  /**
   * Because the presenter provider is cached, calling this twice on one component reaches the same
   * presenter, model and view.
   */
  @Override
  public void inject(MessageCenterActivity activity) {
    messageCenterActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs; a second build() gives a new component built from the same module and
   * AppComponent objects.
   */
  public static final class Builder {
    private MessageCenterModule messageCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. For example,
     * builder().appComponent(c).build() throws IllegalStateException naming MessageCenterModule,
     * and builder().messageCenterModule(m).build() names AppComponent.
     */
    public MessageCenterComponent build() {
      if (messageCenterModule == null) {
        throw new IllegalStateException(MessageCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageCenterComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException rather than later in build(); a
     * repeat call replaces the earlier module.
     */
    public Builder messageCenterModule(MessageCenterModule messageCenterModule) {
      this.messageCenterModule = Preconditions.checkNotNull(messageCenterModule);
      return this;
    }

    /**
     * Same immediate null check as messageCenterModule; the last value set wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
