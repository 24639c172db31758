/*
 * Shows the driver's current intercity order and handles its two state changes. Every onResume
 * calls mPresenter.load. setView fills the summary labels and picks the depart or finish button
 * from the status, and setAdapter fills the seat list. The empty and error views call load again
 * when tapped. Departing asks for confirmation in a CustomDialog, sends driver_start_travel and
 * reloads. Finishing sends complete_travel and opens FinishOrderActivity with the order kept by
 * setView plus the returned amount and platform fee.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.CommonUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerCurrentOrderActivityComponent;
import com.belredor.taxidriver.di.module.CurrentOrderActivityModule;
import com.belredor.taxidriver.mvp.contract.CurrentOrderActivityContract;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.presenter.CurrentOrderActivityPresenter;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.GuaidAddressActivity;
import com.belredor.taxidriver.mvp.ui.adapter.SeatAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.CompleteTravelModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentOrderActivity extends BaseActivity<CurrentOrderActivityPresenter> implements CurrentOrderActivityContract.View {

    /**
     * These views are bound by ButterKnife.bind in onCreate. The button listeners and setView read
     * them.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_lineName)
    TextView tvLineName; //路线
    @BindView(R.id.tv_type)
    TextView tvType; //业务类型
    @BindView(R.id.tv_num)
    TextView tvNum; //人数（上车）
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum; //物品数
    @BindView(R.id.tv_cost)
    TextView tvCost; //车费
    @BindView(R.id.tvCarNum)
    TextView tvCarNum; //车辆数

    @BindView(R.id.address_location)
    LinearLayout addressLocation; //导航小按钮
    @BindView(R.id.btn_driver_start)
    Button btDriverStart;
    @BindView(R.id.btn_order_finish)
    Button btOrderFinish;
    MaterialDialog dialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCurrentOrderActivityComponent
                .builder()
                .appComponent(appComponent)
                .currentOrderActivityModule(new CurrentOrderActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_current_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("城际订单");
        // Gives the seat list a vertical LinearLayoutManager. The adapter arrives later through
        // setAdapter.
        UiUtils.configRecycleView(recyclerview, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The back arrow starts HomeActivity rather than calling finish on this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CurrentOrderActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        });
        addressLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CurrentOrderActivity.this, GuaidAddressActivity.class);
                startActivity(intent);
            }
        });
        btDriverStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is kept in customDialog so the request callback can dismiss it once
                // the server answers. Confirming only starts driver_start_travel.
                customDialog = Config.showDialog(CurrentOrderActivity.this, "", "请确认是否发车？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            driverStartRequest(CurrentOrderActivity.this);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        btOrderFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike departure, finishing has no confirmation step and sends complete_travel
                // at once.
                orderFinishRequest(CurrentOrderActivity.this);
            }
        });
    }

    @Override
    public void setAdapter(SeatAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    /**
     * A new HUD is created by each showLoading call. hideLoading dismisses the one created last,
     * and onDestroy dismisses it and drops the reference.
     */
    private KProgressHUD hud;

    @Override
    public void showLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
    }

    @Override
    protected void onDestroy() {
        if (hud != null) {
            hud.dismiss();
        }
        hud = null;
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        hud.dismiss();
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
    public View getEmptyDataView() {
        // Inflated against the RecyclerView's parent so its layout params fit, but not attached. A
        // tap on it reloads through the presenter.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.load();
            }
        });
        return notDataView;
    }

    @Override
    public View getErrorView() {
        View errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.load();
            }
        });
        return errorView;
    }

    /**
     * Holds the last order passed to setView. orderFinishRequest adds it to the
     * FinishOrderActivity bundle only when it is non-null.
     */
    CurrentOrder cOrder;

    @Override
    public void setView(CurrentOrder order) {
        CurrentOrder order1 = new CurrentOrder();
        this.cOrder = order;
        tvCost.setText(order.getAmount());
        tvLineName.setText(order.getLineName());

        tvState.setText(CommonUtil.getStatus(order.getStatus()));

        // The business type comes from the first entry of the order list, so that list must be
        // non-empty and its first item must be a Seat.
        tvType.setText(CommonUtil.getOrderType(((Seat) order.getOrderList().get(0)).getOrderType()));
        // Counts arrive as strings. "0" blanks the label, and any other value gets a unit suffix,
        // so "3" shows 3人.
        if ("0".equals(order.getPersonNumber())) {
            tvNum.setText("");
        } else {
            tvNum.setText(order.getPersonNumber() + "人");
        }
        if ("0".equals(order.getGoodsNumber())) {
            tvGoodsNum.setText("");
        } else {
            tvGoodsNum.setText((order.getGoodsNumber() + "件"));
        }
        if ("0".equals(order.getCarNumber())) {
            tvCarNum.setText("");
        } else {
            tvCarNum.setText(order.getCarNumber() + "辆");
        }

        // Status "3" shows only the finish button. Every other status shows only the depart
        // button.
        if ("3".equals(order.getStatus())) {//进行中
            btOrderFinish.setVisibility(View.VISIBLE);
            btDriverStart.setVisibility(View.GONE);
        } else {
            btOrderFinish.setVisibility(View.GONE);
            btDriverStart.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Sends driver_start_travel with the saved user id and token. On code "0" it swaps the buttons
     * straight away instead of waiting for the reload, calls load, and dismisses the dialog. On
     * any other code it dismisses the dialog and toasts the server's msg. If code or msg is
     * absent, the JSONException is caught and the buttons stay as they are. Config.ErrorProcessing
     * receives every reply that reaches this callback, whatever its code.
     */
    public void driverStartRequest(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "driver_start_travel");
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        new UrlTask().allTask(context, map, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String data) {
                Mlog.e("发车成功：" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    String code = (String) object.get("code");
                    String msg = (String) object.get("msg");
                    if ("0".equals(code)) {
                        Config.Toast("发车成功!");
                        btOrderFinish.setVisibility(View.VISIBLE);
                        btDriverStart.setVisibility(View.GONE);
                        mPresenter.load();
                        if (customDialog != null) {
                            customDialog.dismiss();
                        }
                    } else {
                        if (customDialog != null) {
                            customDialog.dismiss();
                        }
                        Config.Toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Config.ErrorProcessing(data);
            }

            @Override
            public void callBackError(String data) {
                Mlog.e("请求appid失败：" + data);
            }
        });
    }

    /**
     * Set only by the depart button, so it stays null until the driver taps it; that is why the
     * callback checks it for null.
     */
    public CustomDialog customDialog;

    /**
     * Reloads each time the screen returns to the foreground, so the labels and the visible button
     * follow the latest order status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.load();
    }

    /**
     * Sends complete_travel. Every reply that has both code and msg shows msg in a snackbar, and
     * only code "0" goes on to parse the data with fastjson and start FinishOrderActivity.
     */
    public void orderFinishRequest(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "complete_travel");
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        new UrlTask().allTask(context, map, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String code = (String) object.get("code");
                    String msg = (String) object.get("msg");
                    UiUtils.SnackbarText1(msg);
                    if ("0".equals(code)) {
                        CompleteTravelModel model = JSON.parseObject(data, CompleteTravelModel.class);
                        // Amount and platformFee are always put as extras. The order, and
                        // drivercost (which also carries the platform fee), go into the bundle
                        // only when cOrder exists.
                        Intent intent = new Intent(Config.context,FinishOrderActivity.class);
                        if (cOrder != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", cOrder);
                            bundle.putDouble("drivercost", model.getData().getPlatformFee());
                            intent.putExtras(bundle);
                        }
                        intent.putExtra("amount", model.getData().getAmount());
                        intent.putExtra("platformFee",model.getData().getPlatformFee());
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String data) {
                Mlog.e("请求appid失败：" + data);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views on this activity after the base onCreate returns.
        ButterKnife.bind(this);
    }
 }
