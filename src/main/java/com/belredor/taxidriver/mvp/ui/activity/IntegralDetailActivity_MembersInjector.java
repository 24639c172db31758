/*
 * Supplies IntegralDetailActivity with its presenter: the provider given to the constructor or
 * create is kept, and each injectMembers call checks the activity for null before passing it and
 * the provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.IntegralDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralDetailActivity_MembersInjector
    implements MembersInjector<IntegralDetailActivity> {
  /**
   * Final and set once, so every injection goes through the same provider.
   */
  private final Provider<IntegralDetailPresenter> mPresenterProvider;

  public IntegralDetailActivity_MembersInjector(Provider<IntegralDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralDetailActivity> create(
      Provider<IntegralDetailPresenter> mPresenterProvider) {
    return new IntegralDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralDetailActivity instance) {
    // A null target throws NullPointerException here, before any delegation takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
