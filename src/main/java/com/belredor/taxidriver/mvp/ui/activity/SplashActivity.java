/*
 * Decides at launch whether to open the home screen or the login screen. initData rebuilds a
 * LoginResult from the user id and auth ticket stored in Config.sp and reads a cached TokenResult.
 * With both present it hands them to the presenter's refresh, whose outcome arrives at refreshOk
 * or refreshFailed. The field info is shared between initData and refreshOk. Every path starts the
 * next screen and then finishes this one.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.di.component.DaggerSplashComponent;
import com.belredor.taxidriver.di.module.SplashModule;
import com.belredor.taxidriver.mvp.contract.SplashContract;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.presenter.SplashPresenter;

/**
 * Launcher: with a stored login and token it renews the ticket and opens the home screen,
 * otherwise (or when the renewal fails) the login screen.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The login as Config.sp keeps it (login and every ticket refresh write it there; HomeActivity puts the
        // profile over the LoginResult under "SF_KEY_USER_INFOMATION"), with the stored token.
        TokenResult token = null;
        // Both values must be non-empty. TextUtils.isEmpty treats null and "" alike, so if either
        // is absent info stays null and the user goes to login.
        if (!TextUtils.isEmpty(Config.sp.getUserId()) && !TextUtils.isEmpty(Config.sp.getAuthTicket())) {
            info = new LoginResult();
            info.setAuthUserId(Config.sp.getUserId());
            info.setAuthTicket(Config.sp.getAuthTicket());
        }
        // If the cache read throws, token stays null instead of crashing, which also leads to
        // login.
        try {
            token = (TokenResult) DataHelper.getDeviceData(this, "oAuth_getAccessToken");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: an id and a ticket are stored but the token read throws. token is null, so
        // toLogin runs and refresh is never called.
        if (info != null && token != null) {
            mPresenter.refresh(info, token);
        } else {
            toLogin();
        }
    }

    /**
     * Assigned only in initData, and only when both stored values exist. refreshOk dereferences
     * it, so it relies on the refresh path having been taken.
     */
    private LoginResult info;

    private void toLogin() {
        // Finishing after the start keeps the splash out of the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void refreshOk() {
        Config.sp.setAuthTicket(info.getAuthTicket());   // the presenter put the renewed ticket into info
        // The home screen is opened only after the renewed ticket has been stored.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void refreshFailed() {
        // A failed renewal is handled the same way as having no stored login.
        toLogin();
    }

    /**
     * No loading indicator is shown while the refresh runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before it reaches the snackbar.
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
