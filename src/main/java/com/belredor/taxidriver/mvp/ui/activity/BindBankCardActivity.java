/*
 * Lets a driver bind a bank card: it loads the bank list from the server, lets the driver pick a
 * bank from that list, checks the form, and sends a bind request. initData starts the bank-list
 * request and reads an optional "bank" extra. A non-null extra fills the form, makes it read-only
 * and blocks both the picker and the submit. BankListRequest fills bankStrArrary and bankMap. The
 * bank picker reads the array, and the submit handler reads the map to turn the chosen bank name
 * into the bank code that BandBankRequest sends. Server replies are treated as successful only
 * when their "code" field is the string "0".
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerBindBankCardComponent;
import com.belredor.taxidriver.di.module.BindBankCardModule;
import com.belredor.taxidriver.mvp.contract.BindBankCardContract;
import com.belredor.taxidriver.mvp.presenter.BindBankCardPresenter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.DatePickDialog;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.BankListRequestModel;
import com.belredor.taxidriver.volley.requestModel.PayAccountRequestModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * 绑定银行卡
 * <p/>
 * ================================================
 */

public class BindBankCardActivity extends BaseActivity<BindBankCardPresenter> implements BindBankCardContract.View {

    public int requestTimes = 0;  //请求次数
    /**
     * Stays empty until a bank-list reply succeeds, and the bank picker refuses to open while it
     * is empty.
     */
    public String[] bankStrArrary = {};
    @BindView(R.id.et_bank_name)
    EditText editText;
    @BindView(R.id.et_branch_name)
    EditText etBranchName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Non-null only when the launching intent carried a "bank" extra, meaning an account already
     * exists; both click handlers then do nothing.
     */
    PayAccountRequestModel payAccountRequestModel = null;
    String bankStr = ""; //银行名称

    /**
     * Filled by BankListRequest. Because the submit handler looks up the bank field's text here,
     * only names that came from the server resolve to a code.
     */
    HashMap<String, String> bankMap = new HashMap<>(); // 存储银行名称对应的银行代码Key-value

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onClick();
    }

    private void onClick() {
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker only when no bound account was passed in and at least one bank
                // name has arrived.
                if (payAccountRequestModel == null) {
                    if (bankStrArrary.length != 0) {
                        final DatePickDialog datePickDialog = new DatePickDialog(BindBankCardActivity.this, R.style.ActionSheetDialogStyle);
                        datePickDialog.setArray(bankStrArrary);
                        datePickDialog.okOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The selected string becomes the field text, and that text is the
                                // exact key used in bankMap on submit.
                                bankStr = datePickDialog.getSelectStr();
                                editText.setText(bankStr);
                                datePickDialog.dismiss();
                            }
                        });
                        datePickDialog.show();
                    }
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bankNo = ""; //银行代码
                if (bankMap != null) {
                    // Yields null when the field text is not a listed bank name, for example when
                    // the bank list never loaded.
                    bankNo = bankMap.get(editText.getText().toString().trim());
                }

                String cardNo = etCardNum.getText().toString().trim(); // 银行卡号
                String cardName = etName.getText().toString().trim(); // 开户姓名
                String bankSubName = etBranchName.getText().toString().trim(); // 支行名称

                // Checks run in field order, and the first empty field shows its prompt and stops
                // the submit.
                if ("".equals(editText.getText().toString().trim())) {
                    Config.Toast("请选择银行");
                    return;
                }
                if ("".equals(etBranchName.getText().toString().trim())) {
                    Config.Toast("请填写支行信息");
                    return;
                }
                if ("".equals(etName.getText().toString().trim())) {
                    Config.Toast("请填写名字");
                    return;
                }
                if ("".equals(etCardNum.getText().toString().trim())) {
                    Config.Toast("请填写银行卡号");
                    return;
                }
                // Reached when every field is filled but the bank name has no code. The driver
                // then gets the same "choose a bank" prompt as for an empty field.
                if (bankNo == null) {
                    Config.Toast("请选择银行");
                    return;
                }
                // Only sends the request when no existing account was shown. After a successful
                // bind, the disabled button is what prevents a second send.
                if (payAccountRequestModel == null) {
                    BandBankRequest(bankNo, cardNo, cardName, bankSubName);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // Starts the bank-list request first, so the picker can work even for a new account.
            // An exception thrown while starting it is only logged.
            BankListRequest(Config.sp.getUserId(), Config.sp.getAccessToken());
        } catch (Exception e) {
            Mlog.e("获取银行列表失败：" + e.getMessage());
        }

        payAccountRequestModel = (PayAccountRequestModel) getIntent().getSerializableExtra("bank");
        if (payAccountRequestModel != null) {
            setEnable(); //设置只读,不能输入
            // Any exception while copying the account into the form is swallowed, so some fields
            // may stay empty while the form is already read-only.
            try {
                editText.setText("" + payAccountRequestModel.getData().getBankName());
                etBranchName.setText(payAccountRequestModel.getData().getBankSubName());
                etName.setText(payAccountRequestModel.getData().getCardName());
                etCardNum.setText(payAccountRequestModel.getData().getCardNo());
                tvSure.setText("已绑定");
            } catch (Exception e) {

            }

        }

        setTitle("绑定银行卡");

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // the presenter into this activity.
        DaggerBindBankCardComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bindBankCardModule(new BindBankCardModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing a snackbar.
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


    /**
     * Only the "get_bank_list" event triggers a new bank-list request, and any other event string
     * is just logged.
     */
    public void onDataSynEvent(String eventType) {
        Mlog.e("event----" + ">" + eventType);
        if ("get_bank_list".equals(eventType)) {
            try {
                BankListRequest(Config.sp.getUserId(), Config.sp.getAccessToken());
            } catch (Exception e) {

            }
        }
    }

    /**
     * @param userId      授权用户ID
     * @param accessToken 获取授权码
     */
    public void BankListRequest(String userId, String accessToken) {
        // Sends the service name together with the stored user id and access token.
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "get_bank_list"); //接口名称
        map.put("authUserId", userId);
        map.put("accessToken", accessToken);
        UrlTask urlTask = new UrlTask();
        urlTask.allTask(map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String ss) {
                try {
                    JSONObject obj = new JSONObject(ss);
                    String code = (String) obj.get("code");
                    if ("0".equals(code)) {
                        BankListRequestModel bankListRequestModel = Config.gson.fromJson(ss, BankListRequestModel.class);
                        List<BankListRequestModel.DataBean.BankListBean> bankListBeenList = bankListRequestModel.getData().getBankList();
                        // Replaces the array on each successful reply. The map is never cleared,
                        // so its entries accumulate, and a repeated name takes the later code.
                        // Example: a reply with three banks yields an array of length 3 and three
                        // map entries.
                        bankStrArrary = new String[bankListBeenList.size()];
                        for (int j = 0, z = bankListBeenList.size(); j < z; j++) {
                            bankStrArrary[j] = bankListBeenList.get(j).getBankName();
                            bankMap.put(bankListBeenList.get(j).getBankName(), bankListBeenList.get(j).getBankCode());//存储银行代码
                        }
                    } else {
                        // A reply whose code is not "0" goes to the shared error handler, and the
                        // array and map keep their old contents.
                        Config.ErrorProcessing(ss);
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


    /**
     * @param bankNo      银行代码
     * @param cardNo      银行卡号
     * @param cardName    开户姓名
     * @param bankSubName 支行名称
     */
    public void BandBankRequest(String bankNo, String cardNo, String cardName, String bankSubName) {
        // Carries the bank code resolved from bankMap along with the trimmed form values.
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "bind_bank"); //接口名称
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("bankNo", bankNo);
        map.put("cardNo", cardNo);
        map.put("cardName", cardName);
        map.put("bankSubName", bankSubName);

        UrlTask urlTask = new UrlTask();
        urlTask.allTask(map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String ss) {
                try {
                    JSONObject obj = new JSONObject(ss);
                    String code = (String) obj.get("code");
                    if ("0".equals(code)) {
                        Config.Toast("绑定银行卡成功");
                        // On success, it locks the form and disables the button so the same card
                        // cannot be submitted twice.
                        tvSure.setText("已绑定");
                        setEnable();
                        tvSure.setEnabled(false);
                    } else {
                        Config.ErrorProcessing(ss);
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

    /**
     * 设置只读
     */
    private void setEnable() {
        // An input type of 0 is InputType.TYPE_NULL, so no keyboard entry is offered. The bank
        // field is also made non-clickable.
        editText.setInputType(0);
        editText.setClickable(false);

        etBranchName.setInputType(0);

        etName.setInputType(0);

        etCardNum.setInputType(0);
    }
}
