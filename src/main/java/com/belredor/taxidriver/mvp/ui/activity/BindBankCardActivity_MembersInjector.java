/*
 * Sets the activity's presenter from a provider. create wraps the provider. injectMembers throws
 * NullPointerException for a null activity and otherwise passes the activity and provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.BindBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBankCardActivity_MembersInjector implements MembersInjector<BindBankCardActivity> {
  private final Provider<BindBankCardPresenter> mPresenterProvider;

  public BindBankCardActivity_MembersInjector(Provider<BindBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindBankCardActivity> create(Provider<BindBankCardPresenter> mPresenterProvider) {
    return new BindBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindBankCardActivity instance) {
    // Rejects null before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
