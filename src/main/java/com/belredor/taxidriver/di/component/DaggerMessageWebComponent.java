/*
 * Builds providers that yield the MessageWeb presenter and give it to MessageWebActivity. Builder
 * needs a MessageWebModule and an AppComponent, and build() checks that both are set before
 * construction. initialize first wraps each AppComponent accessor in an uncached factory. It then
 * builds cached providers for the model, the module's contract model and view, and the presenter,
 * each after the providers it takes. inject() only delegates to the members injector made last.
 * The AppComponent is not queried until some provider's get() runs.
 */
package com.belredor.taxidriver.di.component;

import android.app.Application;

import com.belredor.taxidriver.di.module.MessageWebModule;
import com.belredor.taxidriver.di.module.MessageWebModule_ProvideMessageWebModelFactory;
import com.belredor.taxidriver.di.module.MessageWebModule_ProvideMessageWebViewFactory;
import com.belredor.taxidriver.mvp.contract.MessageWebContract;
import com.belredor.taxidriver.mvp.model.MessageWebModel;
import com.belredor.taxidriver.mvp.model.MessageWebModel_Factory;
import com.belredor.taxidriver.mvp.presenter.MessageWebPresenter;
import com.belredor.taxidriver.mvp.presenter.MessageWebPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.MessageWebActivity;
import com.belredor.taxidriver.mvp.ui.activity.MessageWebActivity_MembersInjector;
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
 * Wires MessageWebActivity to its presenter, model and view using MessageWebModule plus the shared AppComponent.
 * Instances come only from Builder.build(), which rejects a missing dependency.
 */
@SuppressWarnings("unchecked")
public final class DaggerMessageWebComponent implements MessageWebComponent {
  /**
   * Forwards to the AppComponent; only the MessageWebModel factory reads it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, created once per component and passed only to the module's provide method.
   */
  private Provider<MessageWebModel> messageWebModelProvider;

  /**
   * Contract-typed model that MessageWebModule returns from the cached concrete model.
   */
  private Provider<MessageWebContract.Model> provideMessageWebModelProvider;

  /**
   * View supplied by MessageWebModule and kept as one instance per component.
   */
  private Provider<MessageWebContract.View> provideMessageWebViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so one component hands the same presenter to every activity it injects.
   */
  private Provider<MessageWebPresenter> messageWebPresenterProvider;

  private MembersInjector<MessageWebActivity> messageWebActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerMessageWebComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a builder with both inputs unset; build() throws until messageWebModule and
   * appComponent are given.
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
          // Reference copied at creation, so changing the builder afterwards does not reach this
          // factory.
          private final AppComponent appComponent = builder.appComponent;

          // Nothing is stored here: each call asks the AppComponent again, and sharing depends on
          // what the AppComponent returns.
          @Override
          public IRepositoryManager get() {
            // A null result becomes a NullPointerException carrying this message at get() time,
            // not at build().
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
            // The same factory instance is given to the model factory and to the presenter
            // factory.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One model, contract model and view per component, as @ActivityScope asks.
    this.messageWebModelProvider =
        DoubleCheck.provider(
            MessageWebModel_Factory.create(
                MembersInjectors.<MessageWebModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));

    // Wrapping this in DoubleCheck keeps the module's model provide method to a single run per
    // component.
    this.provideMessageWebModelProvider =
        DoubleCheck.provider(
            MessageWebModule_ProvideMessageWebModelFactory.create(builder.messageWebModule, messageWebModelProvider));

    // Built from the module alone, without any AppComponent input.
    this.provideMessageWebViewProvider =
        DoubleCheck.provider(MessageWebModule_ProvideMessageWebViewFactory.create(builder.messageWebModule));

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            // Used only by the presenter; a null here breaks the first presenter get().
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

    // Takes the contract-typed model and view; the arguments must stay in the order
    // MessageWebPresenter_Factory.create declares.
    this.messageWebPresenterProvider =
        DoubleCheck.provider(
            MessageWebPresenter_Factory.create(
                MembersInjectors.<MessageWebPresenter>noOp(),
                provideMessageWebModelProvider,
                provideMessageWebViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));

    // Last: it reads messageWebPresenterProvider, which must already be set.
    this.messageWebActivityMembersInjector = MessageWebActivity_MembersInjector.create(messageWebPresenterProvider);
  }

  /**
   * Repeated calls on one component use the same cached presenter provider and so share one
   * presenter.
   */
  @Override
  public void inject(MessageWebActivity activity) {
    messageWebActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Stores both inputs until build(); each build() makes a new component around the same module
   * and AppComponent objects.
   */
  public static final class Builder {
    private MessageWebModule messageWebModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, builder().appComponent(c).build() throws
     * IllegalStateException naming MessageWebModule, and builder().messageWebModule(m).build()
     * names AppComponent.
     */
    public MessageWebComponent build() {
      if (messageWebModule == null) {
        throw new IllegalStateException(MessageWebModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageWebComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException; calling this again replaces the previous
     * module.
     */
    public Builder messageWebModule(MessageWebModule messageWebModule) {
      this.messageWebModule = Preconditions.checkNotNull(messageWebModule);
      return this;
    }

    /**
     * Same immediate null check as messageWebModule, with the last call winning.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
