/*
 * Dagger graph that injects CashDetailActivity from CashDetailModule plus the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.CashDetailModule;
import com.belredor.taxidriver.mvp.ui.activity.CashDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CashDetailModule.class)
public interface CashDetailComponent {
    void inject(CashDetailActivity activity);

}
