/*
 * Resets a forgotten password. The form takes a phone number, a new password and an SMS code,
 * checks them locally and hands them to the presenter's modifyPwd; the code link asks the
 * presenter to send a code. startCoutDownTime, called through the view contract, starts a
 * 60-second resend countdown run by a Handler and a Runnable that share recLen, and onPause and
 * onResume stop and continue it. OK, also on the contract, opens LoginActivity and closes this
 * screen.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.key.KeyboardUtil;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.di.component.DaggerForgetPasswordComponent;
import com.belredor.taxidriver.di.module.ForgetPasswordModule;
import com.belredor.taxidriver.mvp.contract.ForgetPasswordContract;
import com.belredor.taxidriver.mvp.presenter.ForgetPasswordPresenter;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    private Activity act;
    private Context context;
    private KeyboardUtil mKeyboardUtil;
    @BindView(R.id.tv_get_verfication_code)
    TextView tvGetVerficationCode;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgetPasswordComponent
                .builder()
                .appComponent(appComponent)
                .forgetPasswordModule(new ForgetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_psw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("重置密码");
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
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Binds the views, then limits the phone field to numeric input.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.context = this;
        this.act = this;
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    /**
     * The checks run in order, and the first failure shows its message and returns, so each tap
     * reports one problem; the code link sends the phone text as entered, even when it is empty.
     */
    @OnClick({R.id.btn_sure, R.id.tv_get_verfication_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    showMessage("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText())) {
                    showMessage("请输入新密码");
                    return;
                }
                // Besides being non-empty, the new password must pass MethodUtil.isLetterDigit, or
                // no request is sent.
                if (!MethodUtil.isLetterDigit(etPassword.getText().toString())) {
                    showMessage("密码至少包含大小写字母及数字中的两种");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    showMessage("请输入短信验证码");
                    return;
                }
                mPresenter.modifyPwd(etPhone.getText().toString(), etPassword.getText().toString(), etCode.getText().toString());
                break;
            case R.id.tv_get_verfication_code:
                mPresenter.getVersionCode(etPhone.getText().toString());
                break;
        }
    }

    Handler handler = new Handler();
    /**
     * Seconds left on the resend countdown: 60 is a fresh start and 0 is finished, and onResume
     * uses these values to decide whether to continue.
     */
    private int recLen = 60;

    // Counts down once per second until the verification code may be requested again
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The value drops before it is tested, so after a start at 60 the first tick shows
            // 59s, and the 60th tick reaches 0 and re-enables the link.
            recLen--;
            if (recLen > 0) {
                tvGetVerficationCode.setEnabled(false);
                tvGetVerficationCode.setText("重发验证码" + recLen + "s");
                handler.postDelayed(this, 1000);
            } else {
                tvGetVerficationCode.setEnabled(true);
                tvGetVerficationCode.setText("发送验证码");
                // Clears any tick still queued so the finished countdown does not run again.
                handler.removeCallbacks(runnable);
            }
        }

    };

    @Override
    protected void onPause() {
        // Pausing drops the pending tick. The label stays disabled at its last value until
        // onResume continues the countdown.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Continues only a countdown stopped mid-run, with recLen from 1 to 59; removing first
        // keeps a single chain of ticks, so the link never counts down twice per second.
        if (recLen > 0 && recLen < 60) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void startCoutDownTime() {
        // Resetting to 60 and cancelling the pending tick lets a repeated request restart the
        // countdown instead of starting a second chain.
        recLen = 60;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void OK() {
        // After a successful reset, LoginActivity is launched through launchActivity and this
        // screen is finished, so back does not return to the form.
        launchActivity(new Intent(this,LoginActivity.class));
        finish();
    }
}
