/*
 * Keeps an IntegralPresenter provider from its constructor or create, and on injectMembers throws
 * NullPointerException for a null IntegralActivity, otherwise handing the instance and provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.IntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  /**
   * Held for the injector's whole life and shared by every injection.
   */
  private final Provider<IntegralPresenter> mPresenterProvider;

  public IntegralActivity_MembersInjector(Provider<IntegralPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegralActivity> create(
      Provider<IntegralPresenter> mPresenterProvider) {
    return new IntegralActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    // The null check comes before delegation, so a null target fails with this message instead of
    // inside injectMPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
