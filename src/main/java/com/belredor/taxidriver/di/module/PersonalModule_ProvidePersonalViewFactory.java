package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.PersonalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes PersonalModule.providePersonalView through Dagger's Factory, returning on get() the View
 * stored in the module. create() just calls the constructor; the static proxy goes straight to the
 * module and does no null check.
 */
public final class PersonalModule_ProvidePersonalViewFactory implements Factory<PersonalContract.View> {
  private final PersonalModule module;

  public PersonalModule_ProvidePersonalViewFactory(PersonalModule module) {
    this.module = module;
  }

  @Override
  public PersonalContract.View get() {
    // Turns a null view into NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePersonalView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalContract.View> create(PersonalModule module) {
    return new PersonalModule_ProvidePersonalViewFactory(module);
  }

  /** Proxies {@link PersonalModule#providePersonalView()}. */
  public static PersonalContract.View proxyProvidePersonalView(PersonalModule instance) {
    return instance.providePersonalView();
  }
}
