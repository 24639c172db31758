/*
 * Shows a finished order's summary from Intent extras and handles payment of the amount owed.
 * initData fills the labels from the "order" extra and reads "amount", which decides both the hint
 * text and what the pay button does: zero goes to the presenter's preDriverOrderPay, and any other
 * value opens ChoosePayActivity with that amount. payChannelRequest, declared by the view
 * contract, posts a driver_order_pay request for a chosen channel behind a progress dialog. On a
 * "0" result code it clears two saved preferences, finishes the managed activities and opens
 * PaySuccessActivity. showDiolog reports failures through a single alert kept in fields.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.CommonUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.app.utils.NoDoubleClickListener;
import com.belredor.taxidriver.app.utils.ProgressUtil;
import com.belredor.taxidriver.app.utils.constants;
import com.belredor.taxidriver.di.component.DaggerFinishOrderComponent;
import com.belredor.taxidriver.di.module.FinishOrderModule;
import com.belredor.taxidriver.mvp.contract.FinishOrderContract;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.presenter.FinishOrderPresenter;
import com.belredor.taxidriver.volley.UrlTask;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class FinishOrderActivity extends BaseActivity<FinishOrderPresenter> implements FinishOrderContract.View {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.tvCarNum)
    TextView tvCarNum;
    @BindView(R.id.tv_lineName)
    TextView tvLineName;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_driver_cost)
    TextView tvDriverCost;
    double platformFee = 0;
    /**
     * Set in initData from the "amount" extra, defaulting to 0, and read again by the pay button's
     * handler at click time.
     */
    double amount = 0;

    /**
     * Builds the Dagger component from the app-wide component and a module holding this view, then
     * injects this activity; that injection supplies the mPresenter the pay button calls.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFinishOrderComponent
                .builder()
                .appComponent(appComponent)
                .finishOrderModule(new FinishOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_finish_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "order" extra yields null, and then every order label keeps its layout text;
        // the amount and hint below are still set.
        CurrentOrder currentOrder = (CurrentOrder) getIntent().getSerializableExtra("order");
        double drivercost = getIntent().getDoubleExtra("drivercost", 0);
        if (currentOrder != null) {
            tvCost.setText(currentOrder.getAmount());
            tvLineName.setText(currentOrder.getLineName());
            tvState.setText(CommonUtil.getStatus(currentOrder.getStatus()));
            // Requires the order list to be non-empty with a Seat as its first element; only that
            // first entry's type is shown.
            tvType.setText(CommonUtil.getOrderType(((Seat) currentOrder.getOrderList().get(0)).getOrderType()));
            // String concatenation prints the double in Java's format, so an extra of 15 shows as
            // "15.0" and a missing extra shows "0.0".
            tvDriverCost.setText("" + drivercost);
            // A count of "0" blanks the label rather than printing zero, and any other value gets
            // a unit suffix, so "3" shows as "3人"; the goods and car counts below follow the same
            // rule.
            if ("0".equals(currentOrder.getPersonNumber())) {
                tvNum.setText("");
            } else {
                tvNum.setText(currentOrder.getPersonNumber() + "人");
            }
            if ("0".equals(currentOrder.getGoodsNumber())) {
                tvGoodsNum.setText("");
            } else {
                tvGoodsNum.setText(currentOrder.getGoodsNumber() + "件");
            }
            if ("0".equals(currentOrder.getCarNumber())) {
                tvCarNum.setText("");
            } else {
                tvCarNum.setText(currentOrder.getCarNumber() + "辆");
            }
        }
        // Both values default to 0 when the extra is absent, which sends the button down the
        // presenter path.
        amount = getIntent().getDoubleExtra("amount", 0);
        platformFee = getIntent().getDoubleExtra("platformFee", 0);
        // Only a positive amount picks nomoneyRePay; zero or a negative amount picks havemoneyPay.
        if (amount > 0) {
            tvHint.setText(constants.nomoneyRePay);
        } else {
            tvHint.setText(constants.havemoneyPay);
        }
        setTitle("完成订单");
        btnPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The test is for exactly 0, so a negative amount also reaches ChoosePayActivity,
                // and an amount of 12.5 opens it with extra "amount" set to 12.5.
                if (amount == 0) {//不需要付费
                    mPresenter.preDriverOrderPay();
                } else {
                    Intent intent = new Intent(FinishOrderActivity.this, ChoosePayActivity.class);
                    intent.putExtra("amount", amount);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void payChannelRequest(String channelName) {
        // The callbacks below close this dialog before they report the result.
        MaterialDialog dialog = ProgressUtil.showDialog(this, "【支付佣金】进行中", "请勿关闭软件或重复提交。", false, false);
        HashMap<String, String> parameter = new HashMap<String, String>();
        parameter.put("service", "driver_order_pay");
        parameter.put("accessToken", Config.sp.getAccessToken());
        parameter.put("authUserId", Config.sp.getUserId());
        parameter.put("payChannel", channelName);
        UrlTask task = new UrlTask();
        // The request carries the service name, the stored access token and user id, and the
        // chosen channel; the callback receives the raw response string.
        task.allTask(parameter, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String string) {
                Mlog.e("请求成功：" + string);
                JSONObject object;
                try {
                    object = new JSONObject(string);
                    // The code field is cast to String, so the response must carry it as a JSON
                    // string; "0" is the only value treated as success.
                    String code = (String) object.get("code");
                    if ("0".equals(code)) {
                        ProgressUtil.dialogDestory(dialog);
                        // Blanks the two saved preference values once payment succeeds, before the
                        // screens are torn down.
                        Config.sp.setbaobanTime("");
                        Config.sp.setbaobanRoute("");
                        Config.Toast(constants.paySuccess);
                        // The success screen is started after the request to finish every activity
                        // AppManager manages, including this one.
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(FinishOrderActivity.this, PaySuccessActivity.class);
                        startActivity(intent);
                    } else {
                        if (dialog.isShowing()) {
                            ProgressUtil.dialogDestory(dialog);
                        }
                        // A non-zero code shows a modal alert instead of a toast, and the user
                        // stays on this screen.
                        showDiolog("支付失败", "若多次支付失败请联系客服！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (dialog.isShowing()) {
                        ProgressUtil.dialogDestory(dialog);
                    }
                    // A body that is not valid JSON, or that lacks the code field, ends here, and
                    // the exception text is shown as a toast.
                    Config.Toast(e.toString());
                }
            }

            @Override
            public void callBackError(String string) {
                // Request errors are only logged; apart from the progress dialog closing, the user
                // sees nothing.
                Mlog.e("请求token失败：" + string);
                if (dialog.isShowing()) {
                    ProgressUtil.dialogDestory(dialog);
                }
            }
        });
    }

    /**
     * These fields hold the most recently shown alert, so its button listener can dismiss it
     * through the field.
     */
    private AlertDialog.Builder builder = null;
    private AlertDialog alert = null;

    @Override
    public void showDiolog(String title, String msg) {
        // Each call replaces both fields with a new builder and a new dialog.
        builder = new AlertDialog.Builder(FinishOrderActivity.this);
        alert = builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alert.dismiss();
                    }
                }).create();
        alert.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);

    }

    /**
     * Rejects a null intent, then starts it through UiUtils rather than through this activity.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
