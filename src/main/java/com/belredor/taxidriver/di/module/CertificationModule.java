/*
 * Dagger module that gives the Certification presenter its View, which is the instance handed to
 * the constructor, and its Model, which is a concrete CertificationModel built by the graph.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.CertificationContract;
import com.belredor.taxidriver.mvp.model.CertificationModel;

import dagger.Provides;

@dagger.Module
public class CertificationModule {
    /**
     * Held unchanged, so a null here surfaces as an exception in the View factory.
     */
    private CertificationContract.View view;

    /**
     * 构建CertificationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CertificationModule(CertificationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CertificationContract.View provideCertificationView() {
        return this.view;
    }


    /**
     * Maps CertificationModel to the contract interface, once per activity scope.
     */
    @ActivityScope
    @Provides
    CertificationContract.Model provideCertificationModel(CertificationModel model) {
        return model;
    }
}
