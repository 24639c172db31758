/*
 * Activity-scoped Dagger graph for RefuseReasonActivity, combining RefuseReasonModule with the
 * bindings AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.RefuseReasonModule;
import com.belredor.taxidriver.mvp.ui.activity.RefuseReasonActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RefuseReasonModule.class)
public interface RefuseReasonComponent {
    void inject(RefuseReasonActivity activity);

}
