/*
 * Fills MessageWebActivity's presenter through dagger's MembersInjector. The provider is stored
 * once, passed to the constructor directly or through create. Each injectMembers call passes that
 * provider, unresolved, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.MessageWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageWebActivity_MembersInjector implements MembersInjector<MessageWebActivity> {
  private final Provider<MessageWebPresenter> mPresenterProvider;

  public MessageWebActivity_MembersInjector(Provider<MessageWebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageWebActivity> create(
      Provider<MessageWebPresenter> mPresenterProvider) {
    return new MessageWebActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(MessageWebActivity instance) {
    // A null target fails here with a NullPointerException before the presenter is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
