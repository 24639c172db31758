/*
 * Activity-scoped Dagger graph for ArriveActivity, built from ArriveModule and AppComponent's
 * exposed bindings.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.ArriveModule;
import com.belredor.taxidriver.mvp.ui.activity.ArriveActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ArriveModule.class)
public interface ArriveComponent {
    void inject(ArriveActivity activity);

}
