/*
 * Sets a FinishOrderActivity's presenter from a Dagger Provider. create or the constructor stores
 * the provider, and injectMembers passes the activity and that provider to the base activity's
 * injector, which does the assignment.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.FinishOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishOrderActivity_MembersInjector
    implements MembersInjector<FinishOrderActivity> {
  private final Provider<FinishOrderPresenter> mPresenterProvider;

  public FinishOrderActivity_MembersInjector(Provider<FinishOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinishOrderActivity> create(
      Provider<FinishOrderPresenter> mPresenterProvider) {
    return new FinishOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinishOrderActivity instance) {
    // A null activity fails at once with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
