/*
 * Shows the about page. Dagger builds a component from the app-wide component and an AboutUsModule
 * wrapping this activity, then injects it. initView returns only the layout id, and initData
 * writes the title and version text. Messages go to a snackbar and intents are started through
 * UiUtils, each after a null check. The loading callbacks are left empty, so nothing is shown
 * while loading.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.di.component.DaggerAboutUsComponent;
import com.belredor.taxidriver.di.module.AboutUsModule;
import com.belredor.taxidriver.mvp.contract.AboutUsContract;
import com.belredor.taxidriver.mvp.presenter.AboutUsPresenter;

/**
 * About page: app name and version.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component depends on the shared AppComponent, and inject(this) fills this activity's
        // injectable members, including its presenter.
        DaggerAboutUsComponent
                .builder()
                .appComponent(appComponent)
                .aboutUsModule(new AboutUsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Only a layout resource id is returned; savedInstanceState is not read.
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The window title and the layout's own toolbar_title TextView are separate, so both get
        // the same text. The version line is "版本 " followed directly by whatever Config.getVesion
        // returns.
        setTitle("关于我们");
        ((TextView) findViewById(R.id.toolbar_title)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + Config.getVesion());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws from Preconditions instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here before any start is attempted.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
