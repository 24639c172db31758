/*
 * Dagger graph that injects AboutUsActivity from AboutUsModule plus the bindings AppComponent
 * exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.AboutUsModule;
import com.belredor.taxidriver.mvp.ui.activity.AboutUsActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AboutUsModule.class)
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);

}
