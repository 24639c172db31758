// Stand-in for MVPArms (com.jess.arms) App: the Application hands its AppComponent to the activities.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
