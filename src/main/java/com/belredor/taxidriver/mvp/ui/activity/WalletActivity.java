/*
 * Shows the driver's wallet balance and withdrawal rules, and decides whether the withdraw button
 * may open CashActivity. Each onResume sends two UrlTask requests. The get_driver_cash reply fills
 * code, message, driverCash, isInCashDay and the rule panel. The get_pay_account reply fills
 * model, isBind and the balance text. Clicking tv_cash reads those shared fields and checks, in
 * order, the response code, the cash day, a zero amount, the withdrawal count and the threshold.
 * tv_bind opens BindBankCardActivity and passes model once an account is bound. Replies arrive
 * asynchronously, so a click before they land sees the defaults, such as a null code or model.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.app.utils.ProgressUtil;
import com.belredor.taxidriver.di.component.DaggerWalletComponent;
import com.belredor.taxidriver.di.module.WalletModule;
import com.belredor.taxidriver.mvp.contract.WalletContract;
import com.belredor.taxidriver.mvp.model.entity.DriverCash;
import com.belredor.taxidriver.mvp.model.entity.Wallet;
import com.belredor.taxidriver.mvp.presenter.WalletPresenter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.PayAccountRequestModel;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends com.jess.arms.base.BaseActivity<WalletPresenter> implements WalletContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.main_content)
    TextView mainContent;
    @BindView(R.id.vice_content)
    TextView viceContent;
    @BindView(R.id.cash_limit)
    TextView cashLimit;
    @BindView(R.id.driver_cash_info)
    LinearLayout driverCashInfo;
    /**
     * Created in showLoading and dismissed in hideLoading and onDestroy.
     */
    private KProgressHUD hud;

    //记录是否已经绑定
    String isBind = "0";
    //保存绑定银行卡信息
    PayAccountRequestModel model = null;
    //记录返回信息
    private DriverCash driverCash;
    //判断是不是提现日
    private Boolean isInCashDay;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a WalletModule holding this view, then
        // injects this activity's presenter.
        DaggerWalletComponent
                .builder()
                .appComponent(appComponent)
                .walletModule(new WalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The right toolbar text labels the button that opens AccountFlowActivity in
        // onViewClicked.
        setTitle("我的钱包");
        toolbarRightTitle.setText("钱包流水");
    }

    @Override
    public void showLoading() {
        hud = KProgressHUD.create(WalletActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
    }

    @Override
    protected void onResume() {
        // Both requests rerun on every resume, so returning from the bind or cash screens
        // refreshes the data; their callbacks run independently, in either order.
        DriverCash();
        AcountBalanceRequest();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // showLoading may never have run, so hud can still be null here.
        if (hud != null) {
            hud.dismiss();
        }
        hud = null;
        ProgressUtil.dialogDestory(dialog);
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        hud.dismiss();
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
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

    MaterialDialog dialog;

    /**
     * Keeps the latest alert so its button listener can dismiss it.
     */
    private CustomDialog dialog1;

    @OnClick({R.id.toolbar_right_title, R.id.tv_bind, R.id.tv_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_title:
                launchActivity(new Intent(getApplicationContext(), AccountFlowActivity.class));
                break;

            case R.id.tv_bind:
                // An unbound driver gets an empty binding screen; a bound one gets the saved
                // account under "bank" if get_pay_account has already loaded it.
                if ("0".equals(isBind)) {
                    startActivity(new Intent(WalletActivity.this, BindBankCardActivity.class));
                } else {
                    Intent intent = new Intent(getApplicationContext(), BindBankCardActivity.class);
                    if (model != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bank", model);
                        intent.putExtras(bundle);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_cash:
                // When get_driver_cash returned code "0" and driverCash exists, each rule below is
                // checked in turn; the first failure shows an alert and returns, and passing all
                // of them leads to the CashActivity step.
                if (code != null && "0".equals(code)) {
                    if (driverCash != null) {
                        // Must come first, because off a cash day driverCash holds only scCashDate
                        // and the getters below would return null.
                        if (!isInCashDay) {
                            dialog1 = Config.showAlertDialog(this, "提示",
                                    "今天不是提现日！请在提款日提现。",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog1.dismiss();
                                        }
                                    });
                            return;
                        }
                        // A null time together with a money of "0" is treated as a bad amount
                        // rather than an empty balance.
                        if (driverCash.getTime() == null && driverCash.getMoney().equals("0")) {
                            dialog1 = Config.showAlertDialog(this, "提示",
                                    "可提现金额出错，请联系客服！",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog1.dismiss();
                                        }
                                    });
                            return;
                        }

                        // Both counts are parsed as integers; for example cashToCount "2" with
                        // cashNumber "2" gives 2 >= 2 and blocks, while "1" with "2" passes.
                        if (Integer.valueOf(driverCash.getCashToCount()) >= Integer.valueOf(driverCash.getCashNumber())) {
                            dialog1 = Config.showAlertDialog(this, "提示",
                                    "您的提现次数不足，请在下周的提现日提取！",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog1.dismiss();
                                        }
                                    });
                            return;
                        }

                        try {
                            // Money and threshold are compared as doubles; for example "50.5"
                            // against "100" blocks. If either value does not parse, the catch
                            // swallows it and the flow goes on to CashActivity.
                            if (Double.parseDouble(driverCash.getMoney()) < Double.parseDouble(driverCash.getCashThreshold())) {
                                dialog1 = Config.showAlertDialog(this, "提示",
                                        "您的余额不足，无法提现！",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog1.dismiss();
                                            }
                                        });
                                return;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (code != null && !code.equals("0")) {
                    dialog1 = Config.showAlertDialog(this, "提示",
                            message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog1.dismiss();
                                }
                            });
                    return;
                }

                // Reached after the checks pass, or when driverCash is null; driverCash is passed
                // as it is. A null code means the cash reply has not been parsed yet, which falls
                // to the message branch.
                if (model != null && code != null) {
                    Intent intent = new Intent(this, CashActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bank", model);
                    bundle.putSerializable("driverCashInfo", driverCash);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    showMessage("未绑定或者网络错误");
                }
                break;
        }
    }

    @Override
    public void setView(Wallet wallet) {
        // Called by the presenter; shows the balance behind a currency sign, the same format
        // AcountBalanceRequest uses.
        tvMoney.setText("￥ " + wallet.getAccountBalance());
    }

    /**
     * Posts get_pay_account with the stored user id and token. A code "0" reply is parsed whole
     * into model and updates isBind and the balance; any other reply goes raw to
     * Config.ErrorProcessing.
     */
    public void AcountBalanceRequest() {

        HashMap<String, String> map = new HashMap<>();
        map.put("service", "get_pay_account");
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());

        new UrlTask().allTask(map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String str) {
                // This local shadows the code field, so this reply never changes the withdrawal
                // gate.
                String code = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // If the key is missing, the JSONException is caught and code stays null,
                    // which takes the else branch.
                    code = (String) jsonObject.get("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if ("0".equals(code)) {
                    model = Config.gson.fromJson(str, PayAccountRequestModel.class);

                    if (model.getData() != null) {
                        isBind = model.getData().getIsBind();
                        try {
                            tvMoney.setText("￥ " + model.getData().getAccountBalance());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    Config.ErrorProcessing(str);

                }
            }

            @Override
            public void callBackError(String result) {
                // Failures are only logged; model and isBind keep their earlier values.
                Mlog.e("请求appid失败：" + result);
            }
        });
    }

    /**
     * code and message come from the last get_driver_cash reply and drive the tv_cash gate; data
     * holds that reply's raw data string.
     */
    private String code = null;
    private String data = null;
    private String message = null;
    DriverCash model1 = null;
    private JSONObject jsonObject3;


    /**
     * Posts get_driver_cash and parses the reply by hand. Fields are set one after another, so a
     * missing key throws partway through: for example code may already be updated while driverCash
     * still holds the previous reply's object.
     */
    public void DriverCash() {

        HashMap<String, String> map = new HashMap<>();
        map.put("service", "get_driver_cash");
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());

        new UrlTask().allTask(map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = jsonObject.getString("code");
                    message = jsonObject.getString("msg");
                    data = jsonObject.getString("data");
                    driverCash = new DriverCash();
                    jsonObject3 = new JSONObject(data);
                    // Read before the code check, so a reply whose data lacks scCashDate skips
                    // both branches through the catch.
                    driverCash.setScCashDate(jsonObject3.getString("scCashDate"));

                    if ("0".equals(code)) {
                        // Matches Calendar's numbering, Sunday 1 to Saturday 7; for example
                        // scCashDate "4" matches only on a Wednesday.
                        if (Integer.valueOf(driverCash.getScCashDate()) != getWeekDay()) {
                            isInCashDay = false;

                        } else {
                            isInCashDay = true;
                            jsonObject3.getString("money");
                            // The remaining fields are filled only on the cash day, which is why
                            // the click checks test isInCashDay first.
                            driverCash.setMoney(jsonObject3.getString("money"));
                            driverCash.setCashNumber(jsonObject3.getString("cashNumber"));
                            driverCash.setTime(jsonObject3.getString("time"));
                            driverCash.setCashToCount(jsonObject3.getString("cashToCount"));
                            driverCash.setCashThreshold(jsonObject3.getString("cashThreshold"));
                            driverCash.setCashMax(jsonObject3.getString("cashMax"));
                            driverCash.setScCashDate(jsonObject3.getString("scCashDate"));


                            // Fills the three rule lines; for example cashToCount "1" and
                            // cashNumber "3" shows "1/3" on the second line.
                            mainContent.setText(new StringBuffer("1、截止" + driverCash.getTime() + "（含当天）" + "可提现金额为：" + driverCash.getMoney()));
                            viceContent.setText(new StringBuffer("2、提现次数：" + driverCash.getCashToCount() + "/" + driverCash.getCashNumber()) + "（已提现次数/可提现总数）");
                            cashLimit.setText(new StringBuffer("3、单笔提现最高" + driverCash.getCashMax() + "元，最低" + driverCash.getCashThreshold() + "元。"));

                            Mlog.e("driverCash:"+driverCash.toString());
                            try {
                                // The info panel is made visible only on a cash day.
                                driverCashInfo.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        Config.ErrorProcessing(str);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String result) {
                Mlog.e("请求appid失败：" + result);
            }
        });
    }


    /**
     * Returns Calendar.DAY_OF_WEEK for the current moment in the default time zone, from 1 for
     * Sunday to 7 for Saturday.
     */
    private int getWeekDay() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK);
    }


}
