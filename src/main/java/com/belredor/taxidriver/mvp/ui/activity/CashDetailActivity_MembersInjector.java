/*
 * Sets the history activity's presenter from a provider. create wraps the provider. injectMembers
 * throws NullPointerException for a null activity and otherwise passes the activity and provider
 * to BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.CashDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashDetailActivity_MembersInjector implements MembersInjector<CashDetailActivity> {
  private final Provider<CashDetailPresenter> mPresenterProvider;

  public CashDetailActivity_MembersInjector(Provider<CashDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashDetailActivity> create(Provider<CashDetailPresenter> mPresenterProvider) {
    return new CashDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashDetailActivity instance) {
    // Rejects null before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
