/*
 * Shows a finished order's details on one screen and lists its seats. Component injection sets
 * mPresenter. initData then looks up the views, sets the list layout and asks the presenter to
 * load the order for the scheduleNo from the launching intent. The presenter calls back setAdapter
 * with the seat list and setView with the order. The empty and error views both retry the same
 * load with the stored scheduleNo, and both action buttons are hidden.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.CommonUtil;
import com.belredor.taxidriver.di.component.DaggerOrderDetailComponent;
import com.belredor.taxidriver.di.module.OrderDetailModule;
import com.belredor.taxidriver.mvp.contract.OrderDetailContract;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.presenter.OrderDetailPresenter;
import com.belredor.taxidriver.mvp.ui.adapter.SeatAdapter;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    RecyclerView recyclerview;
    Toolbar toolbar;
    TextView toolbarTitle;
    TextView tvLineName;
    TextView tvNum;
    TextView tvCost;
    TextView tvType;
    TextView tvState;
    Button btOrderFinish;
    Button btDriverStart;
    TextView tvCarNum;
    TextView tvGoodsNum;
    /**
     * Set from the intent in initData and reused by the retry listeners on the empty and error
     * views.
     */
    String scheduleNo ="";
    @Override
    public int initView(Bundle bundle) {
        // The view lookups in initData expect the ids of this layout.
        return R.layout.activity_order_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to the module as the view and injects mPresenter, which initData
        // and the retry listeners call.
        DaggerOrderDetailComponent.builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing id leaves the field null here instead of failing at once, so the error shows
        // up only when the field is first used.
        toolbar = getWindow().getDecorView().findViewById(R.id.toolbar);
        toolbarTitle = getWindow().getDecorView().findViewById(R.id.toolbar_title);
        tvLineName = getWindow().getDecorView().findViewById(R.id.tv_lineName);
        tvNum = getWindow().getDecorView().findViewById(R.id.tv_num);
        tvCost = getWindow().getDecorView().findViewById(R.id.tv_cost);
        tvType = getWindow().getDecorView().findViewById(R.id.tv_type);
        tvState = getWindow().getDecorView().findViewById(R.id.tv_state);
        recyclerview = getWindow().getDecorView().findViewById(R.id.recyclerview);
        btOrderFinish = getWindow().getDecorView().findViewById(R.id.btn_order_finish);
        btDriverStart = getWindow().getDecorView().findViewById(R.id.btn_driver_start);
        tvCarNum = getWindow().getDecorView().findViewById(R.id.tvCarNum);
        tvGoodsNum = getWindow().getDecorView().findViewById(R.id.tvGoodsNum);
        setTitle("订单详情");
        // Vertical, not reversed: seats appear top to bottom in adapter order.
        UiUtils.configRecycleView(recyclerview, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
         // getStringExtra gives null when the extra is absent; null is not equal to "", so load
         // still runs then. Only an explicit empty string skips the load.
         scheduleNo = this.getIntent().getStringExtra("scheduleNo");
        if(!"".equals(scheduleNo)){
            mPresenter.load(scheduleNo);
        }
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

    @Override
    public void setAdapter(SeatAdapter adapter) {
        // The loading layout is attached to the RecyclerView's parent, so recyclerview must
        // already be in a ViewGroup.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerview.getParent());
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setView(CurrentOrder obj) {
        // The order list needs at least one entry because the type is taken from its first
        // element; an empty list throws IndexOutOfBoundsException. The state text is fixed and
        // does not come from obj.
        tvCost.setText(obj.getAmount());
        tvLineName.setText(obj.getLineName());
        tvState.setText("已完成");
        tvType.setText(CommonUtil.getOrderType(obj.getOrderList().get(0).getOrderType()));
        // Counts arrive as strings. Exactly "0" blanks the field; any other value gets a unit
        // suffix, so "3" becomes "3人". Goods and cars below follow the same rule with their own
        // units.
        if("0".equals(obj.getPersonNumber()))
            tvNum.setText("");
        else
            tvNum.setText(obj.getPersonNumber()+"人");
        if("0".equals(obj.getGoodsNumber()))
            tvGoodsNum.setText("");
        else
            tvGoodsNum.setText(obj.getGoodsNumber()+"件");
        if("0".equals(obj.getCarNumber()))
            tvCarNum.setText("");
        else
            tvCarNum.setText(obj.getCarNumber()+"辆");
        // Hides both buttons, leaving the screen display-only.
        btOrderFinish.setVisibility(View.GONE);
        btDriverStart.setVisibility(View.GONE);
    }


    @Override
    public View getEmptyDataView() {
        // The parent supplies layout params, but false keeps the view detached; the caller decides
        // where it goes. A tap reloads the same scheduleNo.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.load(scheduleNo);
            }
        });
        return emptyView;
    }

    @Override
    public View getErrorView() {
        // Built like the empty view but from the error layout, with the same retry on tap.
        View emptyView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerview.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.load(scheduleNo);
            }
        });
        return emptyView;
    }

}
