/*
 * Dagger graph that injects HistoryDetailActivity from HistoryDetailModule plus the bindings
 * AppComponent exposes.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.HistoryDetailModule;
import com.belredor.taxidriver.mvp.ui.activity.HistoryDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HistoryDetailModule.class)
public interface HistoryDetailComponent {
    void inject(HistoryDetailActivity activity);

}
