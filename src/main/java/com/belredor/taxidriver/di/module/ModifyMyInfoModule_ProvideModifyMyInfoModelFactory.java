/*
 * Supplies the modify-my-info contract's model: get() draws a ModifyMyInfoModel from the provider,
 * passes it through ModifyMyInfoModule.provideModifyMyInfoModel, which returns it unchanged, and
 * rejects a null. The provider is consulted on each call, so sharing one model depends on it.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.ModifyMyInfoContract;
import com.belredor.taxidriver.mvp.model.ModifyMyInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyMyInfoModule_ProvideModifyMyInfoModelFactory
    implements Factory<ModifyMyInfoContract.Model> {
  private final ModifyMyInfoModule module;

  private final Provider<ModifyMyInfoModel> modelProvider;

  public ModifyMyInfoModule_ProvideModifyMyInfoModelFactory(
      ModifyMyInfoModule module, Provider<ModifyMyInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ModifyMyInfoContract.Model get() {
    // The provider runs first, then the module; a null from the provider surfaces here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModifyMyInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyMyInfoContract.Model> create(
      ModifyMyInfoModule module, Provider<ModifyMyInfoModel> modelProvider) {
    return new ModifyMyInfoModule_ProvideModifyMyInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link ModifyMyInfoModule#provideModifyMyInfoModel(ModifyMyInfoModel)}. */
  public static ModifyMyInfoContract.Model proxyProvideModifyMyInfoModel(
      ModifyMyInfoModule instance, ModifyMyInfoModel model) {
    // The caller supplies the model directly, with no provider and no null check.
    return instance.provideModifyMyInfoModel(model);
  }
}
