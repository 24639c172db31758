/*
 * Dagger member injector for QRCodeOrderActivity: injectMembers fills the mPresenter field
 * inherited from BaseActivity by passing the QRCodeOrderActivityPresenter provider to the base
 * class's injector.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.QRCodeOrderActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeOrderActivity_MembersInjector
    implements MembersInjector<QRCodeOrderActivity> {
  /**
   * Set once by the constructor or the static create factory, which only wraps the constructor.
   */
  private final Provider<QRCodeOrderActivityPresenter> mPresenterProvider;

  public QRCodeOrderActivity_MembersInjector(
      Provider<QRCodeOrderActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeOrderActivity> create(
      Provider<QRCodeOrderActivityPresenter> mPresenterProvider) {
    return new QRCodeOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeOrderActivity instance) {
    // A null target fails here with an explicit message, before anything is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
