/*
 * Supplies the disclaimer screen's view and model bindings: the view is whatever object was passed
 * to the constructor, and the model is the concrete class exposed as the contract type.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.DisclaimerActivityContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.DisclaimerActivityModel;

import dagger.Provides;

/**
 * 放弃免责声明
 */
@dagger.Module
public class DisclaimerActivityModule {
	private DisclaimerActivityContract.View view;

	/**
	 * 构建DisclaimerActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public DisclaimerActivityModule(DisclaimerActivityContract.View view) {
		this.view = view;
	}

	/**
	 * If the constructor was given a null view, the view factory throws the first time this
	 * binding is requested.
	 */
	@ActivityScope
	@Provides
	DisclaimerActivityContract.View provideDisclaimerActivityView() {
		return this.view;
	}

	/**
	 * Presenters asking for the contract Model receive this concrete DisclaimerActivityModel
	 * unchanged.
	 */
	@ActivityScope
	@Provides
	DisclaimerActivityContract.Model provideDisclaimerActivityModel(DisclaimerActivityModel model) {
		return model;
	}
}
