/*
 * Produces SettingActivityContract.Model for Dagger by pulling a SettingActivityModel from
 * modelProvider and routing it through SettingActivityModule.provideSettingActivityContractModel,
 * which returns the same object. get() rejects a null answer, and create() is the construction
 * entry point. The static proxy calls the module method with a model the caller already has and
 * skips the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.SettingActivityContract;
import com.belredor.taxidriver.mvp.model.SettingActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingActivityModule_ProvideSettingActivityContractModelFactory implements Factory<SettingActivityContract.Model> {
  private final SettingActivityModule module;

  private final Provider<SettingActivityModel> modelProvider;

  public SettingActivityModule_ProvideSettingActivityContractModelFactory(
      SettingActivityModule module, Provider<SettingActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * modelProvider.get() runs before the module method. Each call repeats both steps, because this
   * class keeps no instance.
   */
  @Override
  public SettingActivityContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSettingActivityContractModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingActivityContract.Model> create(
      SettingActivityModule module, Provider<SettingActivityModel> modelProvider) {
    return new SettingActivityModule_ProvideSettingActivityContractModelFactory(
        module, modelProvider);
  }

  /** Proxies {@link SettingActivityModule#provideSettingActivityContractModel(SettingActivityModel)}. */
  public static SettingActivityContract.Model proxyProvideSettingActivityContractModel(
      SettingActivityModule instance, SettingActivityModel model) {
    return instance.provideSettingActivityContractModel(model);
  }
}
