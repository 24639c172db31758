/*
 * Builds wechatLunchContract.Model for Dagger. get() takes a wechatLunchModel from modelProvider,
 * hands it to wechatLunchModule.providewechatLunchModel, which returns it unchanged, and rejects a
 * null result. create() constructs the factory, and the static proxy calls the module method on a
 * caller's model without the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.wechatLunchContract;
import com.belredor.taxidriver.mvp.model.wechatLunchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class wechatLunchModule_ProvidewechatLunchModelFactory implements Factory<wechatLunchContract.Model> {
  private final wechatLunchModule module;

  private final Provider<wechatLunchModel> modelProvider;

  public wechatLunchModule_ProvidewechatLunchModelFactory(
      wechatLunchModule module, Provider<wechatLunchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * modelProvider.get() runs on every call before the module method, because this class stores no
   * instance between calls.
   */
  @Override
  public wechatLunchContract.Model get() {
    return Preconditions.checkNotNull(
        module.providewechatLunchModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<wechatLunchContract.Model> create(
      wechatLunchModule module, Provider<wechatLunchModel> modelProvider) {
    return new wechatLunchModule_ProvidewechatLunchModelFactory(module, modelProvider);
  }

  /** Proxies {@link wechatLunchModule#providewechatLunchModel(wechatLunchModel)}. */
  public static wechatLunchContract.Model proxyProvidewechatLunchModel(
      wechatLunchModule instance, wechatLunchModel model) {
    return instance.providewechatLunchModel(model);
  }
}
