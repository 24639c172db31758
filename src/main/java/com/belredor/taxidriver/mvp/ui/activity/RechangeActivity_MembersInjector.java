/*
 * Dagger member injector for RechangeActivity: injectMembers fills the mPresenter field inherited
 * from BaseActivity by handing the RechangePresenter provider to the base class's injector.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.RechangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechangeActivity_MembersInjector
    implements MembersInjector<RechangeActivity> {
  /**
   * Set once by the constructor or create and never changed afterwards.
   */
  private final Provider<RechangePresenter> mPresenterProvider;

  public RechangeActivity_MembersInjector(Provider<RechangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechangeActivity> create(
      Provider<RechangePresenter> mPresenterProvider) {
    return new RechangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechangeActivity instance) {
    // A null target is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
