/*
 * Builds the regulatory screen's contract Model. get() takes a RegulatoryModel from the given
 * provider, passes it through RegulatoryModule, and throws NullPointerException if the result is
 * null. create() wraps construction, and the proxy calls the module directly.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.module;

import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.RegulatoryContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.RegulatoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegulatoryModule_ProvideRegulatoryModelFactory
	implements Factory<RegulatoryContract.Model> {
  private final RegulatoryModule module;

  private final Provider<RegulatoryModel> modelProvider;

  public RegulatoryModule_ProvideRegulatoryModelFactory(
		  RegulatoryModule module, Provider<RegulatoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Caches nothing itself: calling it twice calls modelProvider.get() twice and returns whatever
   * that provider yields each time, so scoping relies on a wrapper around this factory.
   */
  @Override
  public RegulatoryContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideRegulatoryModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegulatoryContract.Model> create(
	      RegulatoryModule module, Provider<RegulatoryModel> modelProvider) {
    return new RegulatoryModule_ProvideRegulatoryModelFactory(module, modelProvider);
  }

  /** Proxies {@link RegulatoryModule#provideRegulatoryModel(RegulatoryModel)}. */
  public static RegulatoryContract.Model proxyProvideRegulatoryModel(
	      RegulatoryModule instance, RegulatoryModel model) {
    // Bypasses the provider and the null check.
    return instance.provideRegulatoryModel(model);
  }
}
