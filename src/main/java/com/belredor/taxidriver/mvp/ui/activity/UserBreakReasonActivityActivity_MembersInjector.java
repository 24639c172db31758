/*
 * Dagger members injector for UserBreakReasonActivityActivity. It stores a provider of its
 * presenter, and injectMembers delegates to the base activity's injector, which sets the inherited
 * presenter field from that provider.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.UserBreakReasonActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBreakReasonActivityActivity_MembersInjector implements MembersInjector<UserBreakReasonActivityActivity> {
  private final Provider<UserBreakReasonActivityPresenter> mPresenterProvider;

  public UserBreakReasonActivityActivity_MembersInjector(Provider<UserBreakReasonActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserBreakReasonActivityActivity> create(Provider<UserBreakReasonActivityPresenter> mPresenterProvider) {
    return new UserBreakReasonActivityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserBreakReasonActivityActivity instance) {
    // A null activity is rejected with a NullPointerException before injection, so the provider is
    // never asked for a presenter in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
