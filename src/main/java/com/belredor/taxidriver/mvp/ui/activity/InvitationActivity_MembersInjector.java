/*
 * Passes an InvitationPresenter provider to BaseActivity_MembersInjector.injectMPresenter for each
 * InvitationActivity given to injectMembers; the provider is fixed when the injector is built, and
 * a null activity raises NullPointerException.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.InvitationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationActivity_MembersInjector implements MembersInjector<InvitationActivity> {
  /**
   * Fixed at construction and reused across all calls to injectMembers.
   */
  private final Provider<InvitationPresenter> mPresenterProvider;

  public InvitationActivity_MembersInjector(Provider<InvitationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvitationActivity> create(
      Provider<InvitationPresenter> mPresenterProvider) {
    return new InvitationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitationActivity instance) {
    // The check runs before delegation, so injectMPresenter only ever sees a non-null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
