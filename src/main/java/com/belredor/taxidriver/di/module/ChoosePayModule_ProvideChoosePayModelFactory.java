package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.ChoosePayContract;
import com.belredor.taxidriver.mvp.model.ChoosePayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the ChoosePay Model. get asks modelProvider for a concrete ChoosePayModel,
 * hands it to the module's provider method and refuses a null result. create builds the factory
 * from a module and a provider, and the static proxy calls the module directly.
 */
public final class ChoosePayModule_ProvideChoosePayModelFactory implements Factory<ChoosePayContract.Model> {
  private final ChoosePayModule module;

  private final Provider<ChoosePayModel> modelProvider;

  public ChoosePayModule_ProvideChoosePayModelFactory(ChoosePayModule module,
      Provider<ChoosePayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChoosePayContract.Model get() {
    // A null result throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideChoosePayModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChoosePayContract.Model> create(ChoosePayModule module,
      Provider<ChoosePayModel> modelProvider) {
    return new ChoosePayModule_ProvideChoosePayModelFactory(module, modelProvider);
  }

  public static ChoosePayContract.Model proxyProvideChoosePayModel(ChoosePayModule instance,
      ChoosePayModel model) {
    // This path performs no null check.
    return instance.provideChoosePayModel(model);
  }
}
