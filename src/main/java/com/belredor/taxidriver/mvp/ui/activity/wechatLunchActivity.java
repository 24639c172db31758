/*
 * A phone-and-password login screen whose button asks the presenter to log in, and the presenter
 * reads the fields back through getPhone and getPassword. On success it saves the trimmed
 * credentials, loads the stored WXUserInfo JSON, stamps it with the saved ids and asks the
 * presenter to add the binding. On failure, except for the one "user not found" message, it keeps
 * a daily count of wrong passwords for that phone.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.di.component.DaggerwechatLunchComponent;
import com.belredor.taxidriver.di.module.wechatLunchModule;
import com.belredor.taxidriver.mvp.contract.wechatLunchContract;
import com.belredor.taxidriver.mvp.presenter.wechatLunchPresenter;
import com.belredor.taxidriver.wxapi.WXUserInfo;

import java.text.DateFormat;
import java.util.Date;

/**
 * A login screen that offers login via phone/password and then binds the WeChat account.
 */
public class wechatLunchActivity extends com.jess.arms.base.BaseActivity<wechatLunchPresenter> implements wechatLunchContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Created in showLoading and dismissed in hideLoading and onDestroy.
     */
    private KProgressHUD hud;
    private WXUserInfo wxUserInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a wechatLunchModule holding this view and injects the
        // presenter.
        DaggerwechatLunchComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .wechatLunchModule(new wechatLunchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_wechat_lunch;
    }

    @Override
    public void showLoading() {
        hud = KProgressHUD.create(wechatLunchActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
    }

    @Override
    public void hideLoading() {
        hud.dismiss();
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        Config.Toast(message);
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

    @Override
    public String getPhone() {
        // Returns the text untrimmed; only loginSuccess and loginFailure trim the phone before
        // storing it.
        return etPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void loginSuccess() {
        Config.sp.setPhone(etPhone.getText().toString().trim());
        Config.sp.setPsw(etPassword.getText().toString().trim());

        wxUserInfo = new WXUserInfo();
        // The freshly made WXUserInfo is replaced by the one parsed from the "wxuser" device data,
        // so only that stored JSON plus authUserId and openid reach addWxBinding.
        String wxuser = (String) DataHelper.getDeviceData(SudiApplication.getInstance().getApplicationContext(), "wxuser");
        Gson gson = new Gson();
        wxUserInfo = gson.fromJson(wxuser, WXUserInfo.class);
        wxUserInfo.setAuthUserId(Config.sp.getAuthUserId());
        wxUserInfo.setOpenid(Config.sp.getOpenId());
        mPresenter.addWxBinding(wxUserInfo);
        // Shown straight after the binding request is handed to the presenter, without waiting for
        // its result.
        Config.Toast("登录成功");
    }

    @Override
    public void loginFailure(String message) {

        // Matched by exact text; only this message is shown here, and every other failure only
        // updates the counter.
        if (message.equals("用户不存在，请先注册")) {
            Config.Toast(message);
        } else {
            //按天记录该手机号的密码错误次数
            String curDate = DateFormat.getDateInstance().format(new Date());//获取当前日期
            // One error date is stored for all phones, while the count is stored per phone.
            String date = Config.sp.getErrorDate();
            int count = Config.sp.getErrorPhoneAndCount(etPhone.getText().toString().trim());

            // Same day adds one and a new day restarts at one; for example a stored count of 2
            // becomes 3 on the same day and 1 on the next.
            if (curDate.equals(date)) {
                //说明同一天输入密码错误
                count++;//每次输入错误操，错误次数增加1
            } else {
                count = 0;
                count++;//每次输入错误操，错误次数增加1
            }
            Config.sp.setErrorDate(curDate);
            Config.sp.setErrorPhoneAndCount(etPhone.getText().toString().trim(), count);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) creates wechatLunchActivity_ViewBinding, which fills the view
        // fields and attaches the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoginDialog() {

    }

    /**
     * Clicks on both input fields arrive here too, but only btn_sure acts.
     */
    @OnClick({R.id.et_phone, R.id.et_password, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                mPresenter.initTokenLogin();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
