/*
 * Screen showing the current order's line name and amount above a vertical list of seats.
 * setupActivityComponent injects mPresenter, which initData and both retry views use. initData
 * finds the views, sets up the list and asks the presenter to load. The contract methods
 * setAdapter and setView receive the list adapter and the order summary, and both write into views
 * that initData found. The empty view and the error view each call load again when tapped.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.di.component.DaggerQRCodeOrderActivityComponent;
import com.belredor.taxidriver.di.module.QRCodeOrderActivityModule;
import com.belredor.taxidriver.mvp.contract.QRCodeOrderActivityContract;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.presenter.QRCodeOrderActivityPresenter;
import com.belredor.taxidriver.mvp.ui.adapter.QRCodeAdapter;

/**
 * Seats of the current order list; a tapped seat shows its pay QR code (QRCodeOrderActivityPresenter).
 */
public class QRCodeOrderActivity extends BaseActivity<QRCodeOrderActivityPresenter> implements QRCodeOrderActivityContract.View {

    /**
     * Assigned by findViewById in initData, so these are null until it runs. setAdapter, setView
     * and the empty and error views all rely on it having run.
     */
    RecyclerView recyclerview;
    TextView tvLineName;
    TextView tvCost;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and a module that holds this
        // activity as the contract's View, then injects this activity.
        DaggerQRCodeOrderActivityComponent
                .builder()
                .appComponent(appComponent)
                .qRCodeOrderActivityModule(new QRCodeOrderActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qrcode_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the same title twice: as the activity title and as the text of the layout's
        // toolbar_title view.
        setTitle("扫码收款");
        ((TextView) findViewById(R.id.toolbar_title)).setText("扫码收款");
        tvLineName = findViewById(R.id.tv_lineName);
        tvCost = findViewById(R.id.tv_cost);
        recyclerview = findViewById(R.id.recyclerview);
        // The layout manager is vertical and not reversed, so seats are listed top to bottom.
        UiUtils.configRecycleView(recyclerview, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Called last, after all three views are found, because the results of the load are
        // written into them.
        mPresenter.load();
    }

    @Override
    public void setAdapter(QRCodeAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setView(CurrentOrder order) {
        // Fills the header from the order. The order must be non-null, since both getters are
        // called on it.
        tvLineName.setText(order.getLineName());
        tvCost.setText(order.getAmount());
    }

    @Override
    public View getEmptyDataView() {
        // Inflated against the RecyclerView's parent without being attached, so it takes layout
        // params from that parent and the caller decides where to show it.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries the same load that initData started.
                mPresenter.load();
            }
        });
        return emptyView;
    }

    @Override
    public View getErrorView() {
        View errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view retries exactly like the empty view does.
                mPresenter.load();
            }
        });
        return errorView;
    }

    /**
     * This screen shows no loading indicator, and neither loading hook does anything.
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
        // Closes the screen when the presenter asks for it.
        finish();
    }
}
