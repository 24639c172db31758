/*
 * Supplies a HistoryDetailActivity's presenter through Dagger. injectMembers passes the stored
 * provider with the activity to the base activity's injector, and create is a static factory that
 * does the same as the constructor.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.HistoryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryDetailActivity_MembersInjector
    implements MembersInjector<HistoryDetailActivity> {
  private final Provider<HistoryDetailPresenter> mPresenterProvider;

  public HistoryDetailActivity_MembersInjector(
      Provider<HistoryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryDetailActivity> create(
      Provider<HistoryDetailPresenter> mPresenterProvider) {
    return new HistoryDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryDetailActivity instance) {
    // The null check fails at once, so the provider is never used for a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
