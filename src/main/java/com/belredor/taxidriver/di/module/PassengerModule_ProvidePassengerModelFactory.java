/*
 * Supplies the passenger contract's model: get() takes a PassengerModel from the provider, passes
 * it through PassengerModule.providePassengerModel, which returns it unchanged, and rejects a
 * null. The provider is asked again on every call.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.PassengerContract;
import com.belredor.taxidriver.mvp.model.PassengerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassengerModule_ProvidePassengerModelFactory
    implements Factory<PassengerContract.Model> {
  private final PassengerModule module;

  /**
   * Consulted once per get(); its own scoping decides whether calls share one model.
   */
  private final Provider<PassengerModel> modelProvider;

  public PassengerModule_ProvidePassengerModelFactory(
      PassengerModule module, Provider<PassengerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PassengerContract.Model get() {
    // A null here ends in a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePassengerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassengerContract.Model> create(
      PassengerModule module, Provider<PassengerModel> modelProvider) {
    return new PassengerModule_ProvidePassengerModelFactory(module, modelProvider);
  }

  /** Proxies {@link PassengerModule#providePassengerModel(PassengerModel)}. */
  public static PassengerContract.Model proxyProvidePassengerModel(
      PassengerModule instance, PassengerModel model) {
    // Direct call with a supplied model, with no provider and no null check.
    return instance.providePassengerModel(model);
  }
}
