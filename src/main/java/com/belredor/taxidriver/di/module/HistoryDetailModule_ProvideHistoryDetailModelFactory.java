/*
 * A Dagger Factory for HistoryDetailContract.Model. get() fetches a HistoryDetailModel from the
 * provider, passes it to HistoryDetailModule.provideHistoryDetailModel, and returns that method's
 * result only if it is non-null.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.HistoryDetailContract;
import com.belredor.taxidriver.mvp.model.HistoryDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryDetailModule_ProvideHistoryDetailModelFactory implements Factory<HistoryDetailContract.Model> {
  private final HistoryDetailModule module;

  /**
   * Called once per get(), before the module method runs; the module receives whatever this
   * yields.
   */
  private final Provider<HistoryDetailModel> modelProvider;

  public HistoryDetailModule_ProvideHistoryDetailModelFactory(HistoryDetailModule module,
      Provider<HistoryDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HistoryDetailContract.Model get() {
    // If the module method returns null, Dagger's checkNotNull throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideHistoryDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryDetailContract.Model> create(HistoryDetailModule module,
      Provider<HistoryDetailModel> modelProvider) {
    return new HistoryDetailModule_ProvideHistoryDetailModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link HistoryDetailModule#provideHistoryDetailModel(HistoryDetailModel)}.
   */
  public static HistoryDetailContract.Model proxyProvideHistoryDetailModel(
      HistoryDetailModule instance, HistoryDetailModel model) {
    // Same module call as get() with a caller-held model, but the result is returned without a
    // null check.
    return instance.provideHistoryDetailModel(model);
  }
}
