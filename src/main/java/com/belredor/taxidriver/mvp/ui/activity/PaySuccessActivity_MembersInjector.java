/*
 * Supplies the presenter to a PaySuccessActivity when its component injects it. create and the
 * constructor just store the provider. injectMembers rejects a null activity and then passes the
 * provider to the base activity's injector, which fills mPresenter. No other member is injected
 * here.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.PaySuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessActivity_MembersInjector
    implements MembersInjector<PaySuccessActivity> {
  /**
   * Stored as given; the constructor makes no call on it.
   */
  private final Provider<PaySuccessPresenter> mPresenterProvider;

  public PaySuccessActivity_MembersInjector(Provider<PaySuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaySuccessActivity> create(
      Provider<PaySuccessPresenter> mPresenterProvider) {
    return new PaySuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {
    // A null target stops here with a NullPointerException, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
