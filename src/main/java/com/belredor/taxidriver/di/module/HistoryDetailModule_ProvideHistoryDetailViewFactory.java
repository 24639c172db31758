/*
 * Returns whatever HistoryDetailModule.provideHistoryDetailView yields, as a Dagger Factory. get()
 * checks it for null on every call, and the static proxy does not.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.HistoryDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryDetailModule_ProvideHistoryDetailViewFactory implements Factory<HistoryDetailContract.View> {
  private final HistoryDetailModule module;

  public HistoryDetailModule_ProvideHistoryDetailViewFactory(HistoryDetailModule module) {
    this.module = module;
  }

  @Override
  public HistoryDetailContract.View get() {
    // A null view from the module triggers NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHistoryDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryDetailContract.View> create(HistoryDetailModule module) {
    return new HistoryDetailModule_ProvideHistoryDetailViewFactory(module);
  }

  /**
   * Proxies {@link HistoryDetailModule#provideHistoryDetailView()}.
   */
  public static HistoryDetailContract.View proxyProvideHistoryDetailView(HistoryDetailModule instance) {
    return instance.provideHistoryDetailView();
  }
}
