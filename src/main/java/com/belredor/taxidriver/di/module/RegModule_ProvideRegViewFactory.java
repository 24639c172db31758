package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.RegContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps RegModule.provideRegView in Dagger's Factory, so get() returns the module's stored View.
 * create() equals the constructor; the static proxy calls the module and skips the null check.
 */
public final class RegModule_ProvideRegViewFactory implements Factory<RegContract.View> {
  private final RegModule module;

  public RegModule_ProvideRegViewFactory(RegModule module) {
    this.module = module;
  }

  @Override
  public RegContract.View get() {
    // Throws NullPointerException with this message if the module's view is null.
    return Preconditions.checkNotNull(
        module.provideRegView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegContract.View> create(RegModule module) {
    return new RegModule_ProvideRegViewFactory(module);
  }

  /** Proxies {@link RegModule#provideRegView()}. */
  public static RegContract.View proxyProvideRegView(RegModule instance) {
    return instance.provideRegView();
  }
}
