/*
 * Injects a wechatLunchPresenter into a wechatLunchActivity by passing the provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field of the base
 * activity; a null activity throws before injection.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.wechatLunchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class wechatLunchActivity_MembersInjector implements MembersInjector<wechatLunchActivity> {
  private final Provider<wechatLunchPresenter> mPresenterProvider;

  public wechatLunchActivity_MembersInjector(Provider<wechatLunchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<wechatLunchActivity> create(
      Provider<wechatLunchPresenter> mPresenterProvider) {
    return new wechatLunchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(wechatLunchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
