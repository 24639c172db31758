/*
 * Activity-scoped Dagger graph for SelectLineActivity, built from SelectLineModule and
 * AppComponent's exposed bindings.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.SelectLineModule;
import com.belredor.taxidriver.mvp.ui.activity.SelectLineActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectLineModule.class)
public interface SelectLineComponent {
    void inject(SelectLineActivity activity);

}
