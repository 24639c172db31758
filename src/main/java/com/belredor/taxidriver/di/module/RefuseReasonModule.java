/*
 * Gives a Dagger component the refuse-reason screen's View and Model. The View is the object the
 * caller passes to the constructor; the Model is a RefuseReasonModel constructed by Dagger and
 * returned only through its contract interface.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.RefuseReasonContract;
import com.belredor.taxidriver.mvp.model.RefuseReasonModel;

import dagger.Provides;

@dagger.Module
//构建RefuseReason对象的,并且将RefuseReason的引用返回给Dagger框架
public class RefuseReasonModule {
    /**
     * Kept for the module's lifetime and returned as-is, with no null check at this level.
     */
    private RefuseReasonContract.View view;

    /**
     * 构建RefuseReasonModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public RefuseReasonModule(RefuseReasonContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RefuseReasonContract.View provideRefuseReasonView() {
        return view;
    }

    @ActivityScope
    @Provides
    RefuseReasonContract.Model provideRefuseReasonModel(RefuseReasonModel model) {
        return model;
    }
}
