/*
 * Supplies the current-order View through a Dagger Factory. get() returns the view that
 * CurrentOrderActivityModule received in its constructor and refuses null, while create() only
 * wraps the module and does no work yet.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.CurrentOrderActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrentOrderActivityModule_ProvideCurrentOrderActivityViewFactory implements Factory<CurrentOrderActivityContract.View> {
  private final CurrentOrderActivityModule module;

  public CurrentOrderActivityModule_ProvideCurrentOrderActivityViewFactory(
      CurrentOrderActivityModule module) {
    this.module = module;
  }

  @Override
  public CurrentOrderActivityContract.View get() {
    // A module built with a null view makes this throw a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(module.provideCurrentOrderActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentOrderActivityContract.View> create(
      CurrentOrderActivityModule module) {
    return new CurrentOrderActivityModule_ProvideCurrentOrderActivityViewFactory(module);
  }

  /**
   * Proxies {@link CurrentOrderActivityModule#provideCurrentOrderActivityView()}.
   */
  public static CurrentOrderActivityContract.View proxyProvideCurrentOrderActivityView(
      CurrentOrderActivityModule instance) {
    // Same module call as get(), but a null view passes through unchecked.
    return instance.provideCurrentOrderActivityView();
  }
}
