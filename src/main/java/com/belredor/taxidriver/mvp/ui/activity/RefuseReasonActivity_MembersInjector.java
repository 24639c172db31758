/*
 * Dagger member injector for RefuseReasonActivity: injectMembers fills the mPresenter field
 * inherited from BaseActivity by passing the RefuseReasonPresenter provider to the base class's
 * injector.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.RefuseReasonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefuseReasonActivity_MembersInjector
    implements MembersInjector<RefuseReasonActivity> {
  /**
   * Set once through the constructor, which the static create factory calls directly.
   */
  private final Provider<RefuseReasonPresenter> mPresenterProvider;

  public RefuseReasonActivity_MembersInjector(
      Provider<RefuseReasonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefuseReasonActivity> create(
      Provider<RefuseReasonPresenter> mPresenterProvider) {
    return new RefuseReasonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefuseReasonActivity instance) {
    // A null target is refused with an explicit exception before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
