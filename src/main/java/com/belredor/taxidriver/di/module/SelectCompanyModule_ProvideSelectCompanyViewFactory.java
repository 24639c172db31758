/*
 * Supplies SelectCompanyContract.View to Dagger by reading it from the held SelectCompanyModule
 * through provideSelectCompanyView. create() is the construction entry point, and a static proxy
 * serves direct calls.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.SelectCompanyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCompanyModule_ProvideSelectCompanyViewFactory implements Factory<SelectCompanyContract.View> {
  private final SelectCompanyModule module;

  public SelectCompanyModule_ProvideSelectCompanyViewFactory(SelectCompanyModule module) {
    this.module = module;
  }

  /**
   * A null view from the module fails here with NullPointerException instead of reaching an
   * injection site.
   */
  @Override
  public SelectCompanyContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSelectCompanyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCompanyContract.View> create(SelectCompanyModule module) {
    return new SelectCompanyModule_ProvideSelectCompanyViewFactory(module);
  }

  /** Proxies {@link SelectCompanyModule#provideSelectCompanyView()}. */
  public static SelectCompanyContract.View proxyProvideSelectCompanyView(
      SelectCompanyModule instance) {
    return instance.provideSelectCompanyView();
  }
}
