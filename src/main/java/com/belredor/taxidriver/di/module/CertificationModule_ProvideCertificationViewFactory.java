/*
 * Dagger factory that returns the View stored in a CertificationModule; create wraps a module, and
 * the static proxy reaches the module directly without the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.CertificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationModule_ProvideCertificationViewFactory implements Factory<CertificationContract.View> {
  private final CertificationModule module;

  public CertificationModule_ProvideCertificationViewFactory(CertificationModule module) {
    this.module = module;
  }

  @Override
  public CertificationContract.View get() {
    // Throws a NullPointerException with this message if the module returns a null View.
    return Preconditions.checkNotNull(module.provideCertificationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationContract.View> create(CertificationModule module) {
    return new CertificationModule_ProvideCertificationViewFactory(module);
  }

  public static CertificationContract.View proxyProvideCertificationView(
      CertificationModule instance) {
    return instance.provideCertificationView();
  }
}
