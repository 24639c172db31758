/*
 * Shows a static invitation screen. Dagger injects the presenter, initView picks the layout, and
 * initData only sets the window title and the toolbar text to the same fixed string. The loading
 * callbacks are empty, messages go to a snackbar, launches go through UiUtils and closing calls
 * finish.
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
import com.belredor.taxidriver.di.component.DaggerInvitationComponent;
import com.belredor.taxidriver.di.module.InvitationModule;
import com.belredor.taxidriver.mvp.contract.InvitationContract;
import com.belredor.taxidriver.mvp.presenter.InvitationPresenter;

/**
 * Invitation page; its contract holds no data calls.
 */
public class InvitationActivity extends BaseActivity<InvitationPresenter> implements InvitationContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph from the app-wide component and an InvitationModule tied to
        // this activity, then fills this activity's fields.
        DaggerInvitationComponent
                .builder()
                .appComponent(appComponent)
                .invitationModule(new InvitationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invitation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar_title TextView is set separately from the window title, so both show the
        // same text.
        setTitle("邀请好友");
        ((TextView) findViewById(R.id.toolbar_title)).setText("邀请好友");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
