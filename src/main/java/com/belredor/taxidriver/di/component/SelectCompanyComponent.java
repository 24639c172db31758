/*
 * Dagger graph that injects SelectCompanyActivity from SelectCompanyModule plus the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.SelectCompanyModule;
import com.belredor.taxidriver.mvp.ui.activity.SelectCompanyActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectCompanyModule.class)
public interface SelectCompanyComponent {
    void inject(SelectCompanyActivity activity);

}
