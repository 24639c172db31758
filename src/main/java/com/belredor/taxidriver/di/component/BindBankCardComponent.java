/*
 * Dagger graph that injects BindBankCardActivity from BindBankCardModule plus the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.BindBankCardModule;
import com.belredor.taxidriver.mvp.ui.activity.BindBankCardActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BindBankCardModule.class)
public interface BindBankCardComponent {
    void inject(BindBankCardActivity activity);

}
