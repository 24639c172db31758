/*
 * Turns a GuaidAddressModel from the given provider into the contract Model by passing it through
 * GuaidAddressModule, and refuses null. DaggerGuaidAddressComponent wraps the result of create()
 * in DoubleCheck, so there the module method runs once per component.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.module;

import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.GuaidAddressContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.GuaidAddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GuaidAddressModule_ProvideGuaidAddressModelFactory
	implements Factory<GuaidAddressContract.Model> {
  private final GuaidAddressModule module;

  private final Provider<GuaidAddressModel> modelProvider;

  public GuaidAddressModule_ProvideGuaidAddressModelFactory(
		  GuaidAddressModule module, Provider<GuaidAddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Uncached on its own: every call pulls a model from modelProvider, which in
   * DaggerGuaidAddressComponent is itself a DoubleCheck provider, so that component always sees
   * the same model.
   */
  @Override
  public GuaidAddressContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideGuaidAddressModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuaidAddressContract.Model> create(
	      GuaidAddressModule module, Provider<GuaidAddressModel> modelProvider) {
    return new GuaidAddressModule_ProvideGuaidAddressModelFactory(module, modelProvider);
  }

  /** Proxies {@link GuaidAddressModule#provideGuaidAddressModel(GuaidAddressModel)}. */
  public static GuaidAddressContract.Model proxyProvideGuaidAddressModel(
	      GuaidAddressModule instance, GuaidAddressModel model) {
    // Calls straight into the module, with no provider and no null check.
    return instance.provideGuaidAddressModel(model);
  }
}
