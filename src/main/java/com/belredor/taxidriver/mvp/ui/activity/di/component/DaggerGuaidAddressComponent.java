/*
 * Wires a GuaidAddressActivity to its presenter by building a chain of providers once, when the
 * component is constructed. Five of those providers forward to the AppComponent supplied through
 * the Builder. The model, the module's view and model bindings, and the presenter are each wrapped
 * in DoubleCheck, so one component instance creates each of them at most once. Callers go through
 * builder(), set both the module and the AppComponent, call build(), and then inject(), which
 * hands the cached presenter to the activity.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.belredor.taxidriver.mvp.ui.activity.di.module.GuaidAddressModule;
import com.belredor.taxidriver.mvp.ui.activity.di.module.GuaidAddressModule_ProvideGuaidAddressModelFactory;
import com.belredor.taxidriver.mvp.ui.activity.di.module.GuaidAddressModule_ProvideGuaidAddressViewFactory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.GuaidAddressContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.GuaidAddressModel;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.GuaidAddressModel_Factory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.presenter.GuaidAddressPresenter;
import com.belredor.taxidriver.mvp.ui.activity.mvp.presenter.GuaidAddressPresenter_Factory;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.GuaidAddressActivity;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.GuaidAddressActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerGuaidAddressComponent implements GuaidAddressComponent{
	  private Provider<GuaidAddressModel> guaidAddressModelProvider;

	  private Provider<IRepositoryManager> repositoryManagerProvider;

	  private Provider<Gson> gsonProvider;

	  private Provider<Application> applicationProvider;

	  /**
	   * Binds the contract's Model type to the single cached GuaidAddressModel through the module;
	   * the presenter is built from this provider, not from the concrete model provider.
	   */
	  private Provider<com.belredor.taxidriver.mvp.ui.activity.mvp.contract.GuaidAddressContract.Model> provideGuaidAddressModelProvider;

	  private Provider<GuaidAddressContract.View> provideGuaidAddressViewProvider;

	  private Provider<RxErrorHandler> rxErrorHandlerProvider;

	  private Provider<AppManager> appManagerProvider;

	  private Provider<GuaidAddressPresenter> guaidAddressPresenterProvider;

	  private MembersInjector<GuaidAddressActivity> guaidAddressActivityMembersInjector;

	  /**
	   * Reachable only through Builder.build(), which has already checked that both inputs are
	   * set, so initialize reads them without null checks.
	   */
	  private DaggerGuaidAddressComponent(Builder builder) {
	    initialize(builder);
	  }

	  public static Builder builder() {
	    return new Builder();
	  }

	  /**
	   * Assigns providers in dependency order because each create call captures the provider
	   * objects as they are at that moment. A provider used before its field is assigned would be
	   * captured as null and fail on the first get().
	   */
	  private void initialize(final Builder builder) {

	    // Not cached here: every get() asks the AppComponent again and turns a null answer into a
	    // NullPointerException carrying the message below. Gson, Application, RxErrorHandler and
	    // AppManager follow the same pattern.
	    this.repositoryManagerProvider =
	        new Factory<IRepositoryManager>() {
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
	                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

	    // DoubleCheck keeps the first instance, so every holder shares one GuaidAddressModel for
	    // the life of this component. The noOp injector means no fields are injected after
	    // construction.
	    this.guaidAddressModelProvider =
	        DoubleCheck.provider(
	            GuaidAddressModel_Factory.create(
	                MembersInjectors.<GuaidAddressModel>noOp(),
	                repositoryManagerProvider,
	                gsonProvider,
	                applicationProvider));

	    this.provideGuaidAddressModelProvider =
	        DoubleCheck.provider(
	            GuaidAddressModule_ProvideGuaidAddressModelFactory.create(
	                builder.guaidAddressModule, guaidAddressModelProvider));

	    // Yields the view handed to the module's constructor, cached after the first call.
	    this.provideGuaidAddressViewProvider =
	        DoubleCheck.provider(
	            GuaidAddressModule_ProvideGuaidAddressViewFactory.create(builder.guaidAddressModule));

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

	    // The presenter takes the contract model and view plus three app-wide services. Because it
	    // is cached, two inject calls on the same component give the same presenter instance.
	    this.guaidAddressPresenterProvider =
	        DoubleCheck.provider(
	            GuaidAddressPresenter_Factory.create(
	                MembersInjectors.<GuaidAddressPresenter>noOp(),
	                provideGuaidAddressModelProvider,
	                provideGuaidAddressViewProvider,
	                rxErrorHandlerProvider,
	                applicationProvider,
	                appManagerProvider));

	    this.guaidAddressActivityMembersInjector =
	        GuaidAddressActivity_MembersInjector.create(guaidAddressPresenterProvider);
	  }

	  /**
	   * The presenter comes from the cached provider, so it is built on the first inject and
	   * reused after that.
	   */
	  @Override
	  public void inject(GuaidAddressActivity disclaimerActivityActivity) {
	    guaidAddressActivityMembersInjector.injectMembers(disclaimerActivityActivity);
	  }

	  /**
	   * Setters reject null at once with a NullPointerException. build() throws
	   * IllegalStateException naming whichever input was never set, and it checks the module
	   * first.
	   */
	  public static final class Builder {
	    private GuaidAddressModule guaidAddressModule;

	    private AppComponent appComponent;

	    private Builder() {}

	    public GuaidAddressComponent build() {
	      if (guaidAddressModule == null) {
	        throw new IllegalStateException(GuaidAddressModule.class.getCanonicalName() + " must be set");
	      }
	      if (appComponent == null) {
	        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
	      }
	      return new DaggerGuaidAddressComponent(this);
	    }

	    public Builder guaidAddressModule(GuaidAddressModule guaidAddressModule) {
	      this.guaidAddressModule = Preconditions.checkNotNull(guaidAddressModule);
	      return this;
	    }

	    public Builder appComponent(AppComponent appComponent) {
	      this.appComponent = Preconditions.checkNotNull(appComponent);
	      return this;
	    }
	  }
}
