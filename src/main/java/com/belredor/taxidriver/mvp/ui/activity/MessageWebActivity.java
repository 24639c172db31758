/*
 * Shows a single message passed in by intent. Its title goes to the window and the toolbar, and
 * its content string is rendered as HTML in a WebView. Dagger injects the presenter first, but
 * this screen makes no presenter calls of its own, and the loading callbacks are empty.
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
import com.belredor.taxidriver.di.component.DaggerMessageWebComponent;
import com.belredor.taxidriver.di.module.MessageWebModule;
import com.belredor.taxidriver.mvp.contract.MessageWebContract;
import com.belredor.taxidriver.mvp.presenter.MessageWebPresenter;

/**
 * Shows one message: the extra "title" and its (html) "content".
 */
public class MessageWebActivity extends BaseActivity<MessageWebPresenter> implements MessageWebContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageWebComponent
                .builder()
                .appComponent(appComponent)
                .messageWebModule(new MessageWebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras come from the launching intent. "title" feeds both headings, and "content"
        // is an HTML string loaded with a null base URL and UTF-8 encoding, so the page's origin
        // is about:blank. A missing title gives null, which the TextView shows as empty text.
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        ((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws in checkNotNull before any snackbar appears.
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
