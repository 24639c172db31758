/*
 * Dagger member injection for CashActivity: one provider is fixed at construction, and each
 * injectMembers call hands it to the base activity's injector.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.CashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a CashPresenter from the provider into the presenter field that the base activity declares.
 */
public final class CashActivity_MembersInjector implements MembersInjector<CashActivity> {
  private final Provider<CashPresenter> mPresenterProvider;

  public CashActivity_MembersInjector(Provider<CashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashActivity> create(Provider<CashPresenter> mPresenterProvider) {
    return new CashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashActivity instance) {
    // A null activity fails here with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter taken from it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
