/*
 * Dagger module for the invitation screen. It binds the View contract to the constructor argument
 * and the Model contract to an injected InvitationModel, each scoped to one activity component.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.InvitationContract;
import com.belredor.taxidriver.mvp.model.InvitationModel;

import dagger.Provides;

@dagger.Module
public class InvitationModule {

    private InvitationContract.View view;

    public InvitationModule(InvitationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InvitationContract.View provideInvitationView(){
        return  this.view;
    }

    @ActivityScope
    @Provides
    InvitationContract.Model provideInvitationModel(InvitationModel model) {
        return model;
    }

}
