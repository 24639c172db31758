/*
 * Lets a driver request a withdrawal to the account passed in the "bank" extra. It shows the card
 * details and uses the "driverCashInfo" extra for the amount hint and per-withdrawal limits. The
 * submit handler rejects an empty amount and, in one case, checks the amount against the limits.
 * It then calls CashRequest, which encrypts the amount with DES, using key material cut from the
 * cached token, and posts it. A success reply shows a toast and closes the activity, and any other
 * reply shows the server's message. The toolbar's right title opens the withdrawal history.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.DESUtils;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerCashComponent;
import com.belredor.taxidriver.di.module.CashModule;
import com.belredor.taxidriver.mvp.contract.CashContract;
import com.belredor.taxidriver.mvp.model.entity.DriverCash;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.presenter.CashPresenter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.PayAccountRequestModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CashActivity extends BaseActivity<CashPresenter> implements CashContract.View {
    /**
     * Used only to show bank, branch, holder name and card number; it is never sent.
     */
    PayAccountRequestModel payAccountRequestModel = null;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_sub_name)
    TextView tvSubName;
    @BindView(R.id.tv_car_number)
    TextView tvCarNum;
    @BindView(R.id.tv_per_name)
    TextView tvName;


    @BindView(R.id.ed_account)
    EditText etAccount;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Supplies the available amount for the hint and the per-withdrawal limits. When it is null,
     * any non-empty amount is sent without a range check.
     */
    private DriverCash driverCash;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cash;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCashComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cashModule(new CashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("申请提现");
        //提现查询
        toolbarRightTitle.setText("提现记录");
        // Opens the withdrawal history screen.
        toolbarRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CashActivity.this, CashDetailActivity.class);
                startActivity(intent);
            }
        });

        payAccountRequestModel = (PayAccountRequestModel) getIntent().getSerializableExtra("bank");
        if (payAccountRequestModel != null) {
            tvBankName.setText("" + payAccountRequestModel.getData().getBankName());
            tvSubName.setText(payAccountRequestModel.getData().getBankSubName());

            tvName.setText(payAccountRequestModel.getData().getCardName());
            tvCarNum.setText(payAccountRequestModel.getData().getCardNo());
        }
        driverCash = (DriverCash) getIntent().getSerializableExtra("driverCashInfo");
        if (driverCash != null) {
            etAccount.setHint("可提现金额：" + driverCash.getMoney() + "元");
        }

        tvCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("".equals(etAccount.getText().toString().trim())) {
                    Config.Toast("请输入提现金额！");
                    return;
                }
                //提现判断：
                if (driverCash != null) {
                    // The min/max check applies only when getCashToCount parses to a value below
                    // 1. Otherwise, any non-empty text goes straight to the request.
                    if (Integer.valueOf(driverCash.getCashToCount()).intValue() < 1) {
                        try {
                            double money = Double.parseDouble(etAccount.getText().toString().trim()); //提现金额
                            double cashMax = Double.parseDouble(driverCash.getCashMax());   //单笔提现最大金额
                            double cashThreshold = Double.parseDouble(driverCash.getCashThreshold()); //单笔提现最小金额
                            // Both bounds are inclusive. With a minimum of 100 and a maximum of
                            // 5000, an amount of 50 or 6000 opens the alert, while 100 or 5000
                            // passes.
                            if (money < cashThreshold || money > cashMax) {
                                StringBuffer buffer = new StringBuffer();
                                buffer.append("单笔提现最高" + cashMax + "元 " + "最低" + cashThreshold + "元");
                                showAlertView(buffer.toString());
                                return;
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Config.Toast("请输入正确的提现金额！");
                            return;
                        }
                    }
                }

                String amount = etAccount.getText().toString().trim();
                // Sends the trimmed text as typed, not the parsed double.
                CashRequest(CashActivity.this, amount);
            }
        });
    }

    private CustomDialog customDialog;

    /**
     * Keeps the dialog in a field so its OK listener can dismiss it. OK also clears the amount so
     * the driver must type it again.
     */
    private void showAlertView(String msg) {
        customDialog = Config.showAlertDialog(CashActivity.this, "提示", msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                etAccount.setText("");
                customDialog.dismiss();

            }
        });
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * @param context
     * @param amount  提现金额
     */
    public void CashRequest(final Context context, String amount) {
        // Reads the token result cached under this key. If nothing is cached, the cast gives null
        // and the next line throws.
        String key = "oAuth_getAccessToken";
        TokenResult groupListRequestModel = (TokenResult) DataHelper.getDeviceData(getApplicationContext(), key);
        String sessionKey = groupListRequestModel.getSessionKey();
        String sessionSecret = groupListRequestModel.getSessionSecret();
        // Takes characters 8–15 of the session key and 16–23 of the session secret, eight
        // characters each. The key must be at least 16 characters and the secret at least 24, or
        // substring throws.
        String key16 = sessionKey.substring(8, 16);//截取8位
        String pwd2 = sessionSecret.substring(16, 24);//截取8位
        String encrypt = DESUtils.encrypt(amount, key16, pwd2);
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "pay_to_cash"); //接口名称
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        // Only the encrypted form of the amount is sent.
        map.put("amount", encrypt); // 带加密处理
        UrlTask urlTask = new UrlTask();
        // Unlike the other requests, this one passes a context to allTask.
        urlTask.allTask(context, map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String ss) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(ss);

                    String code = (String) obj.get("code");
                    // The "msg" value is read before the code check, so a reply without "msg"
                    // throws JSONException and no toast appears.
                    String msg = (String) obj.get("msg");
                    if ("0".equals(code)) {
                        Config.Toast("提现申请已提交");
                        // On success, the activity closes after the toast.
                        killMyself();
                    } else {
                        Config.Toast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String ss) {
                Mlog.e("请求appid失败：" + ss);
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
