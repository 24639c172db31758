/*
 * Dagger module for the modify-my-info screen that exposes the constructor's view and the injected
 * ModifyMyInfoModel under the contract interfaces, both activity-scoped.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.ModifyMyInfoContract;
import com.belredor.taxidriver.mvp.model.ModifyMyInfoModel;

import dagger.Provides;

@dagger.Module
//构建ModifyMyInfo的Module
public class ModifyMyInfoModule {
    private ModifyMyInfoContract.View view;

    /**
     * 构建ModifyMyInfoModule时,将View的实现类和Contract
     * {@link ModifyMyInfoContract.View}传入,以供 Dagger 注入
     */
    public ModifyMyInfoModule(ModifyMyInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ModifyMyInfoContract.View provideModifyMyInfoView() {
        return view;
    }


    /**
     * Returns the injected model unchanged; only its static type widens to the contract interface.
     */
    @ActivityScope
    @Provides
    ModifyMyInfoContract.Model provideModifyMyInfoModel(ModifyMyInfoModel model) {
        return model;
    }
}
