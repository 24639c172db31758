/*
 * Provides WebContract.Model to Dagger. get() asks modelProvider for a WebModel, passes it to
 * WebModule.provideWebModel and throws NullPointerException if the module returns null. The static
 * proxy calls the module method directly with a given model and performs no check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.WebContract;
import com.belredor.taxidriver.mvp.model.WebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModule_ProvideWebModelFactory implements Factory<WebContract.Model> {
  private final WebModule module;

  private final Provider<WebModel> modelProvider;

  public WebModule_ProvideWebModelFactory(WebModule module, Provider<WebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call obtains a model from modelProvider anew and re-runs the module method; the factory
   * itself caches nothing.
   */
  @Override
  public WebContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideWebModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebContract.Model> create(
      WebModule module, Provider<WebModel> modelProvider) {
    return new WebModule_ProvideWebModelFactory(module, modelProvider);
  }

  /** Proxies {@link WebModule#provideWebModel(WebModel)}. */
  public static WebContract.Model proxyProvideWebModel(WebModule instance, WebModel model) {
    return instance.provideWebModel(model);
  }
}
