/*
 * Returns the view stored in RegulatoryModule whenever asked, turning a null view into a
 * NullPointerException rather than handing it on.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.module;

import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.RegulatoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class RegulatoryModule_ProvideRegulatoryViewFactory
    implements Factory<RegulatoryContract.View> {
  private final RegulatoryModule module;

  public RegulatoryModule_ProvideRegulatoryViewFactory(
      RegulatoryModule module) {
    this.module = module;
  }

  /**
   * No caching here, but each call re-reads a field set only in the module's constructor, so
   * repeated calls return the same object.
   */
  @Override
  public RegulatoryContract.View get() {
    return Preconditions.checkNotNull(
    		module.provideRegulatoryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegulatoryContract.View> create(
	      RegulatoryModule module) {
    return new RegulatoryModule_ProvideRegulatoryViewFactory(module);
  }

  /**
   * Proxies {@link RegulatoryModule#provideRegulatoryView()}.
   */
  public static RegulatoryContract.View
      proxyProvideRegulatoryView(RegulatoryModule instance) {
    // Reads the module's view directly, with no null check.
    return instance.provideRegulatoryView();
  }
}
