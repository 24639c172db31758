/*
 * Supplies GuaidAddressActivity's view and model bindings: the view is the object given to the
 * constructor, and the concrete GuaidAddressModel is exposed as the contract's Model type.
 * DaggerGuaidAddressComponent caches both through DoubleCheck for the component's life.
 */
package com.belredor.taxidriver.mvp.ui.activity.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.GuaidAddressContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.model.GuaidAddressModel;

import dagger.Provides;

@dagger.Module
public class GuaidAddressModule {
	private GuaidAddressContract.View view;

	/**
	 * 构建GuaidAddressModule,此处需要把View的实现类传进来,这样才可以供给View的实现类给Presenter
	 *
	 * @param view
	 */
	public GuaidAddressModule(GuaidAddressContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	GuaidAddressContract.View provideGuaidAddressView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	GuaidAddressContract.Model provideGuaidAddressModel(GuaidAddressModel model) {
		return model;
	}
}
