/*
 * Activity-scoped Dagger graph for CashActivity, built from CashModule and AppComponent's exposed
 * bindings.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.CashModule;
import com.belredor.taxidriver.mvp.ui.activity.CashActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CashModule.class)
public interface CashComponent {
    void inject(CashActivity activity);

}
