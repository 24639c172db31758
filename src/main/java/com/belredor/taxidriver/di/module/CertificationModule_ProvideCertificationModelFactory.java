/*
 * Dagger factory for the Certification Model. Each get fetches a concrete CertificationModel from
 * modelProvider, passes it to the module's provider method and rejects a null result. create
 * builds the factory from module and provider, and the static proxy calls the module with a model
 * the caller already has.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.CertificationContract;
import com.belredor.taxidriver.mvp.model.CertificationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertificationModule_ProvideCertificationModelFactory implements Factory<CertificationContract.Model> {
  private final CertificationModule module;

  private final Provider<CertificationModel> modelProvider;

  public CertificationModule_ProvideCertificationModelFactory(CertificationModule module,
      Provider<CertificationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CertificationContract.Model get() {
    // The provider runs first, and a null from the module throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideCertificationModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationContract.Model> create(CertificationModule module,
      Provider<CertificationModel> modelProvider) {
    return new CertificationModule_ProvideCertificationModelFactory(module, modelProvider);
  }

  public static CertificationContract.Model proxyProvideCertificationModel(
      CertificationModule instance, CertificationModel model) {
    // This call applies no null check, unlike get().
    return instance.provideCertificationModel(model);
  }
}
