/*
 * Hands Dagger the SelectLineContract.View stored in a SelectLineModule by calling
 * provideSelectLineView, which returns the module's view field unchanged.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.SelectLineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLineModule_ProvideSelectLineViewFactory implements Factory<SelectLineContract.View> {
  private final SelectLineModule module;

  public SelectLineModule_ProvideSelectLineViewFactory(SelectLineModule module) {
    this.module = module;
  }

  /**
   * The module returns whatever view its constructor received, so a module built with null makes
   * this call throw NullPointerException.
   */
  @Override
  public SelectLineContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSelectLineView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectLineContract.View> create(SelectLineModule module) {
    return new SelectLineModule_ProvideSelectLineViewFactory(module);
  }

  /** Proxies {@link SelectLineModule#provideSelectLineView()}. */
  public static SelectLineContract.View proxyProvideSelectLineView(SelectLineModule instance) {
    // Unlike get(), this returns the module's view without checking it for null.
    return instance.provideSelectLineView();
  }
}
