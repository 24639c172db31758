package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.RefuseReasonContract;
import com.belredor.taxidriver.mvp.model.RefuseReasonModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves RefuseReasonContract.Model for a Dagger component. get() takes a RefuseReasonModel from
 * modelProvider and hands it to RefuseReasonModule.provideRefuseReasonModel, which returns it as
 * the contract. Since the provider is called on every get(), any single shared model comes from
 * that provider's scope rather than from this factory.
 */
public final class RefuseReasonModule_ProvideRefuseReasonModelFactory implements Factory<RefuseReasonContract.Model> {
  private final RefuseReasonModule module;

  private final Provider<RefuseReasonModel> modelProvider;

  public RefuseReasonModule_ProvideRefuseReasonModelFactory(
      RefuseReasonModule module, Provider<RefuseReasonModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RefuseReasonContract.Model get() {
    // The provider runs before the module method; a null return raises NullPointerException with
    // the quoted message.
    return Preconditions.checkNotNull(
        module.provideRefuseReasonModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefuseReasonContract.Model> create(
      RefuseReasonModule module, Provider<RefuseReasonModel> modelProvider) {
    return new RefuseReasonModule_ProvideRefuseReasonModelFactory(module, modelProvider);
  }

  /** Proxies {@link RefuseReasonModule#provideRefuseReasonModel(RefuseReasonModel)}. */
  public static RefuseReasonContract.Model proxyProvideRefuseReasonModel(
      RefuseReasonModule instance, RefuseReasonModel model) {
    // Direct call with a caller-supplied model; no provider lookup and no null check.
    return instance.provideRefuseReasonModel(model);
  }
}
