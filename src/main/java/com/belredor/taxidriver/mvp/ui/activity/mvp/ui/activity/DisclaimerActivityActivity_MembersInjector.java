/*
 * Gives a DisclaimerActivityActivity its presenter. The Provider passed to the constructor or to
 * create is kept, and each injectMembers call hands that Provider and the target activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.ui.activity.mvp.presenter.DisclaimerActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisclaimerActivityActivity_MembersInjector implements MembersInjector<DisclaimerActivityActivity> {
  private final Provider<DisclaimerActivityPresenter> mPresenterProvider;

  public DisclaimerActivityActivity_MembersInjector(
      Provider<DisclaimerActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisclaimerActivityActivity> create(
      Provider<DisclaimerActivityPresenter> mPresenterProvider) {
    // Static factory that builds the same injector as the constructor and returns it as the
    // MembersInjector interface type.
    return new DisclaimerActivityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisclaimerActivityActivity instance) {
    // A null target fails at once with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
