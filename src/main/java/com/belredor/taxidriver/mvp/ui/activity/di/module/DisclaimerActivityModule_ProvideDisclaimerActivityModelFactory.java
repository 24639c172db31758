/*
 * Produces the disclaimer screen's contract Model on demand. get() asks the model provider for a
 * DisclaimerActivityModel, passes it through DisclaimerActivityModule, and rejects a null result.
 * create() builds the factory, and the proxy calls the module method directly.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.module;

import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.DisclaimerActivityContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.DisclaimerActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DisclaimerActivityModule_ProvideDisclaimerActivityModelFactory
	implements Factory<DisclaimerActivityContract.Model> {
  private final DisclaimerActivityModule module;

  private final Provider<DisclaimerActivityModel> modelProvider;

  public DisclaimerActivityModule_ProvideDisclaimerActivityModelFactory(
		  DisclaimerActivityModule module, Provider<DisclaimerActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Does not cache: each call pulls from modelProvider again, so any reuse comes from the provider
   * passed in or from a wrapper around this factory. A null result throws NullPointerException
   * with the message below.
   */
  @Override
  public DisclaimerActivityContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideDisclaimerActivityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisclaimerActivityContract.Model> create(
	      DisclaimerActivityModule module, Provider<DisclaimerActivityModel> modelProvider) {
    return new DisclaimerActivityModule_ProvideDisclaimerActivityModelFactory(module, modelProvider);
  }

  /** Proxies {@link DisclaimerActivityModule#provideDisclaimerActivityModel(DisclaimerActivityModel)}. */
  public static DisclaimerActivityContract.Model proxyProvideDisclaimerActivityModel(
	      DisclaimerActivityModule instance, DisclaimerActivityModel model) {
    // Skips both the provider and the null check, returning whatever the module gives for the
    // model passed in.
    return instance.provideDisclaimerActivityModel(model);
  }
}
