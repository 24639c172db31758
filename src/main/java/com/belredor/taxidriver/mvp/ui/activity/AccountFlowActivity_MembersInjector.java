/*
 * Fills the account-flow screen's presenter field from a provider. injectMembers rejects a null
 * activity with NullPointerException before any assignment, then hands the provider to the base
 * activity injector, which sets the presenter. create is a static factory that wraps a provider in
 * a new injector.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.AccountFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFlowActivity_MembersInjector implements MembersInjector<AccountFlowActivity> {
  private final Provider<AccountFlowPresenter> mPresenterProvider;

  public AccountFlowActivity_MembersInjector(
      Provider<AccountFlowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountFlowActivity> create(
      Provider<AccountFlowPresenter> mPresenterProvider) {
      return new AccountFlowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountFlowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
