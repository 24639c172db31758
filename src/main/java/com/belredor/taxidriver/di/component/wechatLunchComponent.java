/*
 * Activity-scoped Dagger component that pairs wechatLunchModule bindings with those AppComponent
 * exports, so one graph serves the activity.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.wechatLunchModule;
import com.belredor.taxidriver.mvp.ui.activity.wechatLunchActivity;

import dagger.Component;

@ActivityScope
@Component(modules = wechatLunchModule.class, dependencies = AppComponent.class)
public interface wechatLunchComponent {
    void inject(wechatLunchActivity activity);
}
