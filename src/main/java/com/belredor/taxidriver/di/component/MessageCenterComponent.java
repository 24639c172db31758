/*
 * Dagger graph that injects MessageCenterActivity from MessageCenterModule plus the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.MessageCenterModule;
import com.belredor.taxidriver.mvp.ui.activity.MessageCenterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageCenterModule.class)
public interface MessageCenterComponent {
    void inject(MessageCenterActivity activity);

}
