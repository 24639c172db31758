/*
 * Fills ModifyMyInfoActivity's presenter through dagger's MembersInjector. The provider is stored
 * once, passed to the constructor directly or through create. Each injectMembers call passes that
 * provider itself, not a presenter, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.belredor.taxidriver.mvp.presenter.ModifyMyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModifyMyInfoActivity_MembersInjector implements MembersInjector<ModifyMyInfoActivity> {
  private final Provider<ModifyMyInfoPresenter> mPresenterProvider;

  public ModifyMyInfoActivity_MembersInjector(Provider<ModifyMyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyMyInfoActivity> create(
      Provider<ModifyMyInfoPresenter> mPresenterProvider) {
    return new ModifyMyInfoActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ModifyMyInfoActivity instance) {
    // A null target fails here with a NullPointerException before the presenter is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
