/*
 * Supplies the invitation contract's model by asking a provider for an InvitationModel and passing
 * it through the module's provideInvitationModel method. get() repeats this on each call, so any
 * reuse of one model depends on the provider handed in.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.InvitationContract;
import com.belredor.taxidriver.mvp.model.InvitationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvitationModule_ProvideInvitationModelFactory implements Factory<InvitationContract.Model> {
  private final InvitationModule module;

  private final Provider<InvitationModel> modelProvider;

  public InvitationModule_ProvideInvitationModelFactory(
      InvitationModule module, Provider<InvitationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InvitationContract.Model get() {
    // A null result stops here as a NullPointerException carrying the message below, so it never
    // reaches the caller.
    return Preconditions.checkNotNull(
        module.provideInvitationModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitationContract.Model> create(
      InvitationModule module, Provider<InvitationModel> modelProvider) {
    return new InvitationModule_ProvideInvitationModelFactory(module, modelProvider);
  }

  /** Proxies {@link InvitationModule#provideInvitationModel(InvitationModel)}. */
  public static InvitationContract.Model proxyProvideInvitationModel(
      InvitationModule instance, InvitationModel model) {
    // Skips both the provider and the null check; the caller supplies the model itself.
    return instance.provideInvitationModel(model);
  }
}
