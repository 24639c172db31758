package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.PersonalContract;
import com.belredor.taxidriver.mvp.model.PersonalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces PersonalContract.Model for a Dagger component by taking a PersonalModel from
 * modelProvider and routing it through PersonalModule.providePersonalModel. The provider is
 * consulted on every get(), so any sharing of the model comes from that provider's scope. The
 * static proxy offers the same mapping without the provider or the null check.
 */
public final class PersonalModule_ProvidePersonalModelFactory implements Factory<PersonalContract.Model> {
  private final PersonalModule module;

  private final Provider<PersonalModel> modelProvider;

  public PersonalModule_ProvidePersonalModelFactory(
      PersonalModule module, Provider<PersonalModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalContract.Model get() {
    // The order is provider, then module; a null result becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.providePersonalModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalContract.Model> create(
      PersonalModule module, Provider<PersonalModel> modelProvider) {
    return new PersonalModule_ProvidePersonalModelFactory(module, modelProvider);
  }

  /** Proxies {@link PersonalModule#providePersonalModel(PersonalModel)}. */
  public static PersonalContract.Model proxyProvidePersonalModel(
      PersonalModule instance, PersonalModel model) {
    return instance.providePersonalModel(model);
  }
}
