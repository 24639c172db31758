package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.QRCodeOrderActivityContract;
import com.belredor.taxidriver.mvp.model.QRCodeOrderActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves QRCodeOrderActivityContract.Model for a Dagger component. get() draws a
 * QRCodeOrderActivityModel from modelProvider and passes it to
 * QRCodeOrderActivityModule.provideQRCodeOrderActivityModel, which returns it under the contract
 * type. Because the provider is asked on every call, whether one model is shared depends on that
 * provider's scope.
 */
public final class QRCodeOrderActivityModule_ProvideQRCodeOrderActivityModelFactory implements Factory<QRCodeOrderActivityContract.Model> {
  private final QRCodeOrderActivityModule module;

  private final Provider<QRCodeOrderActivityModel> modelProvider;

  public QRCodeOrderActivityModule_ProvideQRCodeOrderActivityModelFactory(
      QRCodeOrderActivityModule module, Provider<QRCodeOrderActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QRCodeOrderActivityContract.Model get() {
    // Provider first, module second; a null outcome throws NullPointerException with the quoted
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideQRCodeOrderActivityModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QRCodeOrderActivityContract.Model> create(
      QRCodeOrderActivityModule module, Provider<QRCodeOrderActivityModel> modelProvider) {
    return new QRCodeOrderActivityModule_ProvideQRCodeOrderActivityModelFactory(module, modelProvider);
  }

  /** Proxies {@link QRCodeOrderActivityModule#provideQRCodeOrderActivityModel(QRCodeOrderActivityModel)}. */
  public static QRCodeOrderActivityContract.Model proxyProvideQRCodeOrderActivityModel(
      QRCodeOrderActivityModule instance, QRCodeOrderActivityModel model) {
    // Takes the model as an argument, so neither the provider nor the null check is involved.
    return instance.provideQRCodeOrderActivityModel(model);
  }
}
