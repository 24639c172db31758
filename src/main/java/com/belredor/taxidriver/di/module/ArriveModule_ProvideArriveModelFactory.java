/*
 * Dagger factory for the Arrive Model. get takes a concrete ArriveModel from modelProvider, passes
 * it through the module's provider method and rejects null. create pairs a module with a provider,
 * and the static proxy reaches the module directly.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.ArriveContract;
import com.belredor.taxidriver.mvp.model.ArriveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArriveModule_ProvideArriveModelFactory implements Factory<ArriveContract.Model> {
  private final ArriveModule module;

  private final Provider<ArriveModel> modelProvider;

  public ArriveModule_ProvideArriveModelFactory(ArriveModule module,
      Provider<ArriveModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ArriveContract.Model get() {
    // A null result throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideArriveModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArriveContract.Model> create(ArriveModule module,
      Provider<ArriveModel> modelProvider) {
    return new ArriveModule_ProvideArriveModelFactory(module, modelProvider);
  }

  public static ArriveContract.Model proxyProvideArriveModel(ArriveModule instance,
      ArriveModel model) {
    // No null check here, unlike get().
    return instance.provideArriveModel(model);
  }
}
