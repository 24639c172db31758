/*
 * Dagger graph that injects AccountFlowActivity from AccountFlowModule and the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.AccountFlowModule;
import com.belredor.taxidriver.mvp.ui.activity.AccountFlowActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AccountFlowModule.class)
public interface AccountFlowComponent {
    void inject(AccountFlowActivity activity);

}
