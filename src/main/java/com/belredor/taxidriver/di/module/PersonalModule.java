/*
 * Gives a Dagger component the personal screen's View and Model. The View is whatever the caller
 * passed in at construction; the Model is a PersonalModel built by Dagger and exposed only through
 * its contract type.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.PersonalContract;
import com.belredor.taxidriver.mvp.model.PersonalModel;

import dagger.Provides;

@dagger.Module
//构建Personal对象的,并且将Personal的引用返回给Dagger框架
public class PersonalModule {
    /**
     * Held for the module's lifetime and returned unchanged by providePersonalView.
     */
    private PersonalContract.View view;

    /**
     * 构建PersonalModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public PersonalModule(PersonalContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonalContract.View providePersonalView() {
        return view;
    }

    @ActivityScope
    @Provides
    PersonalContract.Model providePersonalModel(PersonalModel model) {
        return model;
    }
}
