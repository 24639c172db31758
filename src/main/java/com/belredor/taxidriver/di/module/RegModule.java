/*
 * Supplies the registration screen's View and Model to a Dagger component: the View is the
 * instance given to the constructor, and the Model is a RegModel built by Dagger and returned as
 * RegContract.Model.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.RegContract;
import com.belredor.taxidriver.mvp.model.RegModel;

import dagger.Provides;

@dagger.Module
//构建Reg对象的,并且将Reg的引用返回给Dagger框架
public class RegModule {
    /**
     * Returned by reference on every provideRegView call.
     */
    private RegContract.View view;

    /**
     * 构建RegModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public RegModule(RegContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegContract.View provideRegView() {
        return view;
    }

    @ActivityScope
    @Provides
    RegContract.Model provideRegModel(RegModel model) {
        return model;
    }
}
