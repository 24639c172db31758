/*
 * Supplies the activity's presenter: create wraps a Provider in an injector, and injectMembers
 * passes that provider to BaseActivity_MembersInjector.injectMPresenter, which fills the
 * mPresenter field that the activity's calls rely on.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.presenter.DriverSchedulPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverSchedulActivity_MembersInjector implements MembersInjector<DriverSchedulActivity> {
  private final Provider<DriverSchedulPresenter> mPresenterProvider;

  public DriverSchedulActivity_MembersInjector(
      Provider<DriverSchedulPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverSchedulActivity> create(
      Provider<DriverSchedulPresenter> mPresenterProvider) {
    return new DriverSchedulActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverSchedulActivity instance) {
    // A null activity fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
