/*
 * Dagger factory for the AboutUs screen's Model. Each get pulls a concrete AboutUsModel from
 * modelProvider, passes it through the module's provider method and rejects a null result. create
 * wraps the module and provider as a Factory, and the static proxy calls the module directly.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.AboutUsContract;
import com.belredor.taxidriver.mvp.model.AboutUsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutUsModule_ProvideAboutUsModelFactory implements Factory<AboutUsContract.Model> {
  private final AboutUsModule module;

  private final Provider<AboutUsModel> modelProvider;

  public AboutUsModule_ProvideAboutUsModelFactory(AboutUsModule module,
      Provider<AboutUsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutUsContract.Model get() {
    // A null from the module throws a NullPointerException with this message, so it cannot reach a
    // consumer.
    return Preconditions.checkNotNull(module.provideAboutUsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutUsContract.Model> create(AboutUsModule module,
      Provider<AboutUsModel> modelProvider) {
    return new AboutUsModule_ProvideAboutUsModelFactory(module, modelProvider);
  }

  public static AboutUsContract.Model proxyProvideAboutUsModel(AboutUsModule instance,
      AboutUsModel model) {
    // Unlike get(), this path applies no null check.
    return instance.provideAboutUsModel(model);
  }
}
