/*
 * Supplies a ChoosePayActivity with its presenter. The constructor, or create, keeps a Provider of
 * ChoosePayPresenter. injectMembers throws on a null activity and then lets the BaseActivity
 * injector set the inherited mPresenter field from that provider.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.ChoosePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePayActivity_MembersInjector implements MembersInjector<ChoosePayActivity> {
  private final Provider<ChoosePayPresenter> mPresenterProvider;

  public ChoosePayActivity_MembersInjector(Provider<ChoosePayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoosePayActivity> create(
      Provider<ChoosePayPresenter> mPresenterProvider) {
    return new ChoosePayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoosePayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared on BaseActivity, so the base injector performs the
    // assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
