/*
 * Supplies the regulatory agreement screen's bindings: the view object passed to the constructor,
 * and RegulatoryModel exposed as the contract's Model type. Both are marked activity-scoped, so a
 * component keeps one of each.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.RegulatoryContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.RegulatoryModel;

import dagger.Provides;

/**
 * 监管协议
 */
@dagger.Module
public class RegulatoryModule {
	private RegulatoryContract.View view;

	/**
	 * 构建RegulatoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public RegulatoryModule(RegulatoryContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	RegulatoryContract.View provideRegulatoryView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	RegulatoryContract.Model provideRegulatoryModel(RegulatoryModel model) {
		return model;
	}
}
