/*
 * Adapts PassengerModule.providePassengerView to Dagger's Factory interface, so a component gets
 * the PassengerContract.View by calling get(). The constructor and create() both wrap the given
 * module. The static proxy calls the module directly and skips the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.PassengerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassengerModule_ProvidePassengerViewFactory implements Factory<PassengerContract.View> {
  private final PassengerModule module;

  public PassengerModule_ProvidePassengerViewFactory(PassengerModule module) {
    this.module = module;
  }

  @Override
  public PassengerContract.View get() {
    // A null from the module makes Dagger's Preconditions throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providePassengerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassengerContract.View> create(PassengerModule module) {
    return new PassengerModule_ProvidePassengerViewFactory(module);
  }

  /** Proxies {@link PassengerModule#providePassengerView()}. */
  public static PassengerContract.View proxyProvidePassengerView(PassengerModule instance) {
    return instance.providePassengerView();
  }
}
