/*
 * Gives a GuaidAddressActivity its presenter. The Provider passed to the constructor or to create
 * is stored, and injectMembers hands it, with the target activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.ui.activity.mvp.presenter.GuaidAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuaidAddressActivity_MembersInjector implements MembersInjector<GuaidAddressActivity> {
  private final Provider<GuaidAddressPresenter> mPresenterProvider;

  public GuaidAddressActivity_MembersInjector(Provider<GuaidAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuaidAddressActivity> create(
      Provider<GuaidAddressPresenter> mPresenterProvider) {
    // Static factory that builds the same injector as the constructor.
    return new GuaidAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuaidAddressActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
