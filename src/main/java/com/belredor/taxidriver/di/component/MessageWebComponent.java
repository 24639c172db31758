/*
 * Activity-scoped Dagger graph for MessageWebActivity, built from MessageWebModule and
 * AppComponent's exposed bindings.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.MessageWebModule;
import com.belredor.taxidriver.mvp.ui.activity.MessageWebActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageWebModule.class)
public interface MessageWebComponent {
    void inject(MessageWebActivity activity);

}
