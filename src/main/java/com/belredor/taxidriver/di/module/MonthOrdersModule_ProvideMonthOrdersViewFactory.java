/*
 * Supplies the month-orders contract's view by asking MonthOrdersModule for the view it was
 * constructed with, and refuses null. The static proxy returns that same view without the check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.MonthOrdersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonthOrdersModule_ProvideMonthOrdersViewFactory
    implements Factory<MonthOrdersContract.View> {
  private final MonthOrdersModule module;

  public MonthOrdersModule_ProvideMonthOrdersViewFactory(MonthOrdersModule module) {
    this.module = module;
  }

  @Override
  public MonthOrdersContract.View get() {
    // A module built with a null view throws NullPointerException here with this message on each
    // call.
    return Preconditions.checkNotNull(
        module.provideMonthOrdersView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonthOrdersContract.View> create(MonthOrdersModule module) {
    return new MonthOrdersModule_ProvideMonthOrdersViewFactory(module);
  }

  /** Proxies {@link MonthOrdersModule#provideMonthOrdersView()}. */
  public static MonthOrdersContract.View proxyProvideMonthOrdersView(MonthOrdersModule instance) {
    return instance.provideMonthOrdersView();
  }
}
