/*
 * Dagger graph that injects InvitationActivity from InvitationModule plus the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.InvitationModule;
import com.belredor.taxidriver.mvp.ui.activity.InvitationActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InvitationModule.class)
public interface InvitationComponent {
    void inject(InvitationActivity activity);

}
