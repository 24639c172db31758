/*
 * Driver registration screen. initData asks the presenter for a token. The code link sends the
 * phone number to the presenter, and the register button passes the phone, both passwords, the
 * code and the agreement box to the presenter for checking and sending. When the presenter calls
 * startCoutDownTime, a Handler-driven countdown disables the code link for about 60 seconds and
 * updates its text each second. onPause stops the ticks and onResume restarts them if a countdown
 * is still running, keeping recLen where it was.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.key.KeyboardUtil;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.di.component.DaggerRegComponent;
import com.belredor.taxidriver.di.module.RegModule;
import com.belredor.taxidriver.mvp.contract.RegContract;
import com.belredor.taxidriver.mvp.presenter.RegPresenter;

public class RegActivity extends BaseActivity<RegPresenter> implements RegContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_re_password)
    EditText etRePassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_verfication_code)
    TextView tvGetVerficationCode;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.register_cb)
    CheckBox registerCb;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.rl_tongyi)
    RelativeLayout rltongyi;
    private Context context;
    private Activity act;
    private KeyboardUtil mKeyboardUtil;
    private KeyboardUtil mReKeyboardUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold this activity itself.
        context = this;
        act = this;
        // Restricts the phone field to numeric input.
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .regModule(new RegModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.initToken();
        setTitle("司机注册");
    }

    @Override
    protected void onPause() {
        // Stops pending ticks while the screen is not visible; counting stays true so onResume can
        // carry on.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts from the current recLen, so the time spent paused is not counted.
        if (counting) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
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

    @OnClick({R.id.tv_get_verfication_code, R.id.btn_register, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verfication_code:
                // Checking the number and sending the request are left to the presenter; the
                // countdown starts only when the presenter calls startCoutDownTime.
                mPresenter.getVersionCode(etPhone.getText().toString());
                break;
            case R.id.btn_register:
                mPresenter.reg(etPhone.getText().toString()
                        , etPassword.getText().toString()
                        , etRePassword.getText().toString()
                        , etCode.getText().toString()
                        , registerCb.isChecked()
                );
                break;
            case R.id.rl_tongyi:
                if (!registerCb.isChecked()) {
                    registerCb.setChecked(true);
                }
                break;
            case R.id.tv_rule:
                Intent intent1 = new Intent(this, WebActivity.class);
                // Opens the agreement page bundled in the app's assets in WebActivity.
                intent1.putExtra("url", "file:///android_asset/agreement-driver.html");
                intent1.putExtra("title", "注册服务条款");
                launchActivity(intent1);
                break;
        }
    }

    Handler handler = new Handler();
    /**
     * Seconds left. The first tick lowers it to 59, so the label counts 59 down to 1 and the link
     * is enabled again on the 60th tick.
     */
    private int recLen = 60;
    /**
     * True from startCoutDownTime until the countdown ends; onResume uses it to decide whether to
     * restart ticking.
     */
    private boolean counting = false;
    /**
     * Each run lowers recLen by one. While recLen stays above zero, the run reposts itself one
     * second later; at zero it restores the link and resets the countdown state.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen > 0) {
                tvGetVerficationCode.setEnabled(false);
                tvGetVerficationCode.setText("重发验证码" + recLen + "s");
                handler.postDelayed(this, 1000);
            } else {
                tvGetVerficationCode.setEnabled(true);
                tvGetVerficationCode.setText("发送验证码");
                handler.removeCallbacks(runnable);
                // ready for the next countdown
                recLen = 60;
                counting = false;
            }
        }
    };

    /**
     * Any pending tick is removed first, so two chains never run at once. recLen is not reset
     * here, so a call during a countdown continues from the current value.
     */
    @Override
    public void startCoutDownTime() {
        counting = true;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }
}
