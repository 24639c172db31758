/*
 * Supplies a CurrentOrderActivity with its presenter. The constructor, or create, keeps a Provider
 * of CurrentOrderActivityPresenter. injectMembers throws on a null activity, then delegates to the
 * BaseActivity injector, which sets the inherited mPresenter field from that provider.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.CurrentOrderActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentOrderActivity_MembersInjector implements MembersInjector<CurrentOrderActivity> {
  private final Provider<CurrentOrderActivityPresenter> mPresenterProvider;

  public CurrentOrderActivity_MembersInjector(
      Provider<CurrentOrderActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CurrentOrderActivity> create(
      Provider<CurrentOrderActivityPresenter> mPresenterProvider) {
    return new CurrentOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CurrentOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The mPresenter field belongs to BaseActivity, so the base injector is the one that assigns
    // it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
