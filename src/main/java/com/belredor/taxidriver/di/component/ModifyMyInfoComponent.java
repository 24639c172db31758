/*
 * Dagger graph that injects ModifyMyInfoActivity from ModifyMyInfoModule plus the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.ModifyMyInfoModule;
import com.belredor.taxidriver.mvp.ui.activity.ModifyMyInfoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ModifyMyInfoModule.class)
public interface ModifyMyInfoComponent {
    void inject(ModifyMyInfoActivity activity);

}
