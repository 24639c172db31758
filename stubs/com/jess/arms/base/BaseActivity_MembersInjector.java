// Stand-in for the Dagger-generated MembersInjector of MVPArms (com.jess.arms) BaseActivity.
package com.jess.arms.base;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {}

  public static <P extends BasePresenter> void injectMPresenter(
      BaseActivity<P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
