/*
 * Screen that loads a web page into a WebView and shows a heading above it, taking both from the
 * launching Intent. setupActivityComponent injects the presenter through a WebModule that holds
 * this activity as the view. initView names the layout, and initData then fills it; the
 * findViewById lookups in initData only work once that layout is in place. Loading hooks do
 * nothing, and messages and navigation requests are handed to UiUtils.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.di.component.DaggerWebComponent;
import com.belredor.taxidriver.di.module.WebModule;
import com.belredor.taxidriver.mvp.contract.WebContract;
import com.belredor.taxidriver.mvp.presenter.WebPresenter;

/**
 * Shows the page of the extra "url" under the extra "title".
 */
public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWebComponent
                .builder()
                .appComponent(appComponent)
                .webModule(new WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The one title string feeds both the window title and the toolbar TextView, so the two
        // always match.
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull rejects a null message before UiUtils shows it as a snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected before UiUtils is asked to start it.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Ends only this screen with finish(); nothing is returned to the caller.
        finish();
    }
}
