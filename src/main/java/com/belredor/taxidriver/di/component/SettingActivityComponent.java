/*
 * Dagger graph that injects SettingActivity from SettingActivityModule plus the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.SettingActivityModule;
import com.belredor.taxidriver.mvp.ui.activity.SettingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingActivityModule.class)
public interface SettingActivityComponent {
    void inject(SettingActivity activity);

}
