/*
 * Supplies the QR-code order screen's View and Model to a Dagger component. The View is the object
 * passed to the constructor, returned as the same reference each time; the Model is a
 * QRCodeOrderActivityModel that Dagger constructs and hands back typed as the contract interface.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.QRCodeOrderActivityContract;
import com.belredor.taxidriver.mvp.model.QRCodeOrderActivityModel;

import dagger.Provides;

@dagger.Module
//构建QRCodeOrderActivity对象的,并且将QRCodeOrderActivity的引用返回给Dagger框架
public class QRCodeOrderActivityModule {
    private QRCodeOrderActivityContract.View view;

    /**
     * 构建QRCodeOrderActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public QRCodeOrderActivityModule(QRCodeOrderActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    QRCodeOrderActivityContract.View provideQRCodeOrderActivityView() {
        return view;
    }

    @ActivityScope
    @Provides
    QRCodeOrderActivityContract.Model provideQRCodeOrderActivityModel(QRCodeOrderActivityModel model) {
        return model;
    }
}
