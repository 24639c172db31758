/*
 * Exposes QRCodeOrderActivityModule.provideQRCodeOrderActivityView through Dagger's Factory
 * interface, so get() yields the View the module was constructed with. create() builds the same
 * factory as the constructor, and the static proxy reads the module directly without a null check.
 */
package com.belredor.taxidriver.di.module;

import com.belredor.taxidriver.mvp.contract.QRCodeOrderActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QRCodeOrderActivityModule_ProvideQRCodeOrderActivityViewFactory implements Factory<QRCodeOrderActivityContract.View> {
  private final QRCodeOrderActivityModule module;

  public QRCodeOrderActivityModule_ProvideQRCodeOrderActivityViewFactory(
      QRCodeOrderActivityModule module) {
    this.module = module;
  }

  @Override
  public QRCodeOrderActivityContract.View get() {
    // A module holding a null view makes this throw NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideQRCodeOrderActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QRCodeOrderActivityContract.View> create(QRCodeOrderActivityModule module) {
    return new QRCodeOrderActivityModule_ProvideQRCodeOrderActivityViewFactory(module);
  }

  /** Proxies {@link QRCodeOrderActivityModule#provideQRCodeOrderActivityView()}. */
  public static QRCodeOrderActivityContract.View proxyProvideQRCodeOrderActivityView(
      QRCodeOrderActivityModule instance) {
    return instance.provideQRCodeOrderActivityView();
  }
}
