/*
 * Supplies the invitation contract's view by calling the module's provideInvitationView on each
 * get() and rejecting a null result. The static create and proxy methods give the same lookup
 * without calling the constructor, and the proxy also skips the null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.InvitationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationModule_ProvideInvitationViewFactory
    implements Factory<InvitationContract.View> {
  private final InvitationModule module;

  public InvitationModule_ProvideInvitationViewFactory(InvitationModule module) {
    this.module = module;
  }

  @Override
  public InvitationContract.View get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideInvitationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitationContract.View> create(InvitationModule module) {
    return new InvitationModule_ProvideInvitationViewFactory(module);
  }

  /** Proxies {@link InvitationModule#provideInvitationView()}. */
  public static InvitationContract.View proxyProvideInvitationView(InvitationModule instance) {
    return instance.provideInvitationView();
  }
}
