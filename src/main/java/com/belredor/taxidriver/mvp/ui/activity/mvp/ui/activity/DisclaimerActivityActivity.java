/*
 * Agreement screen that loads a web page and, unless told the user only reads it, waits for a
 * choice and returns it to the caller. setupActivityComponent injects the presenter through a
 * module holding this activity as the view. initData then fills the bound views from Intent extras
 * and wires the two buttons. Either button ends in giveBack, which sets RESULT_OK and finishes, so
 * the caller tells agree from refuse only by the boolean extra.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.ui.activity.di.component.DaggerDisclaimerActivityComponent;
import com.belredor.taxidriver.mvp.ui.activity.di.module.DisclaimerActivityModule;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.DisclaimerActivityContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.presenter.DisclaimerActivityPresenter;

/**
 * Shows an agreement page (extras "url", "title"). Agree/refuse give back the extra "isAgree";
 * with the extra unNeedAgree="1" the page is only read and both buttons are hidden.
 */
public class DisclaimerActivityActivity extends BaseActivity<DisclaimerActivityPresenter> implements DisclaimerActivityContract.View {

    /**
     * ButterKnife fields from the layout named in initView; they must be bound before initData
     * reads them.
     */
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.disclaimer)
    WebView disclaimer;
    @BindView(R.id.agree)
    Button agree;
    @BindView(R.id.refuse)
    Button refuse;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDisclaimerActivityComponent
                .builder()
                .appComponent(appComponent)
                .disclaimerActivityModule(new DisclaimerActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_disclaimer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // One title string feeds both the window title and the heading TextView.
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        textView5.setText(title);
        disclaimer.loadUrl(getIntent().getStringExtra("url"));
        // Only the exact string "1" counts. An absent extra or any other value keeps the buttons
        // and wires them.
        if ("1".equals(getIntent().getStringExtra("unNeedAgree"))) {
            agree.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
            // Returning here leaves both hidden buttons without listeners.
            return;
        }
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveBack(true);
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveBack(false);
            }
        });
    }

    /**
     * Both choices report RESULT_OK, so the result code alone does not say which button was
     * pressed; the caller must read isAgree.
     */
    private void giveBack(boolean isAgree) {
        Intent intent = new Intent();
        intent.putExtra("isAgree", isAgree);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before the snackbar is shown.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected before UiUtils starts it.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes without setting a result of its own.
        finish();
    }
}
