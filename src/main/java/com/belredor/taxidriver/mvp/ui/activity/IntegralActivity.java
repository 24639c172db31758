/*
 * Shows the points balance and opens a ledger screen in one of three filtered views. Dagger builds
 * the presenter in setupActivityComponent. initData then finds the views, makes this activity the
 * click listener for three entries and asks the presenter for the balance, which is displayed when
 * setView is called. Each entry click builds an intent for IntegralDetailActivity that carries a
 * title and an integer type, and starts it through UiUtils.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.di.component.DaggerIntegralComponent;
import com.belredor.taxidriver.di.module.IntegralModule;
import com.belredor.taxidriver.mvp.contract.IntegralContract;
import com.belredor.taxidriver.mvp.model.entity.Integral;
import com.belredor.taxidriver.mvp.presenter.IntegralPresenter;

/**
 * Points balance, with entries to the ledger (IntegralDetailActivity type 0 all, 1 income, 2 spent).
 */
public class IntegralActivity extends BaseActivity<IntegralPresenter> implements IntegralContract.View, View.OnClickListener {

    /**
     * Assigned in initData, so a setView call before initData would throw NullPointerException.
     */
    TextView tvIntegral;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills mPresenter, which initData uses, so injection has to happen first; IntegralModule
        // receives this activity as its view.
        DaggerIntegralComponent
                .builder()
                .appComponent(appComponent)
                .integralModule(new IntegralModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的积分");
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的积分");
        tvIntegral = findViewById(R.id.tv_integral);
        findViewById(R.id.tv_all).setOnClickListener(this);
        findViewById(R.id.tv_income).setOnClickListener(this);
        findViewById(R.id.tv_spent).setOnClickListener(this);
        // Requests the balance; the number appears on screen only once setView receives the
        // result.
        mPresenter.getMyIntegral();
    }

    @Override
    public void setView(Integral integral) {
        // String.valueOf turns the balance into text; passing a bare int to setText would be read
        // as a resource id instead.
        tvIntegral.setText(String.valueOf(integral.getIntegral()));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, IntegralDetailActivity.class);
        // The type extra picks the ledger filter and the title extra picks its heading; for
        // example, tapping tv_income sends type 1 with the income title.
        switch (v.getId()) {
            case R.id.tv_all:
                intent.putExtra("title", "积分明细");
                intent.putExtra("type", 0);
                break;
            case R.id.tv_income:
                intent.putExtra("title", "积分收入");
                intent.putExtra("type", 1);
                break;
            case R.id.tv_spent:
                intent.putExtra("title", "积分消耗");
                intent.putExtra("type", 2);
                break;
        }
        launchActivity(intent);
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
        // A null message throws in checkNotNull before the snackbar is shown.
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // A null intent is rejected first; the start goes through UiUtils rather than this
        // activity's own startActivity.
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
