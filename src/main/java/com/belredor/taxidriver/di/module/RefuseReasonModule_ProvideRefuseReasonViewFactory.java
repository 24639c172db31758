package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.RefuseReasonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts RefuseReasonModule.provideRefuseReasonView to Dagger's Factory, so get() hands out the
 * View stored in the module. The constructor and create() are equivalent, and the static proxy
 * returns the module's view unchecked.
 */
public final class RefuseReasonModule_ProvideRefuseReasonViewFactory implements Factory<RefuseReasonContract.View> {
  private final RefuseReasonModule module;

  public RefuseReasonModule_ProvideRefuseReasonViewFactory(RefuseReasonModule module) {
    this.module = module;
  }

  @Override
  public RefuseReasonContract.View get() {
    // A null view stored in the module surfaces here as NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRefuseReasonView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefuseReasonContract.View> create(RefuseReasonModule module) {
    return new RefuseReasonModule_ProvideRefuseReasonViewFactory(module);
  }

  /** Proxies {@link RefuseReasonModule#provideRefuseReasonView()}. */
  public static RefuseReasonContract.View proxyProvideRefuseReasonView(RefuseReasonModule instance) {
    return instance.provideRefuseReasonView();
  }
}
