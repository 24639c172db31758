/*
 * Supplies the modify-my-info contract's view by returning the view ModifyMyInfoModule was built
 * with, and throws if that view is null. create is equivalent to the constructor, and the proxy
 * skips the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.ModifyMyInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyMyInfoModule_ProvideModifyMyInfoViewFactory
    implements Factory<ModifyMyInfoContract.View> {
  private final ModifyMyInfoModule module;

  public ModifyMyInfoModule_ProvideModifyMyInfoViewFactory(ModifyMyInfoModule module) {
    this.module = module;
  }

  @Override
  public ModifyMyInfoContract.View get() {
    // Evaluated on every call with nothing cached here, though the module returns its one stored
    // view each time.
    return Preconditions.checkNotNull(
        module.provideModifyMyInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyMyInfoContract.View> create(ModifyMyInfoModule module) {
    return new ModifyMyInfoModule_ProvideModifyMyInfoViewFactory(module);
  }

  /** Proxies {@link ModifyMyInfoModule#provideModifyMyInfoView()}. */
  public static ModifyMyInfoContract.View proxyProvideModifyMyInfoView(ModifyMyInfoModule instance) {
    return instance.provideModifyMyInfoView();
  }
}
