/*
 * Dagger factory that returns the View stored in an ArriveModule. create wraps a module, and the
 * static proxy skips the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.ArriveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArriveModule_ProvideArriveViewFactory implements Factory<ArriveContract.View> {
  private final ArriveModule module;

  public ArriveModule_ProvideArriveViewFactory(ArriveModule module) {
    this.module = module;
  }

  @Override
  public ArriveContract.View get() {
    // Throws a NullPointerException when the module's View is null.
    return Preconditions.checkNotNull(module.provideArriveView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArriveContract.View> create(ArriveModule module) {
    return new ArriveModule_ProvideArriveViewFactory(module);
  }

  public static ArriveContract.View proxyProvideArriveView(ArriveModule instance) {
    return instance.provideArriveView();
  }
}
