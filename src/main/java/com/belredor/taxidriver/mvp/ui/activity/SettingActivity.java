/*
 * Settings screen for the driver account: taps on its rows open dialogs, other screens or
 * presenter calls, and two pieces of state are kept in step with their labels. The WeChat binding
 * flag starts false, is queried through the presenter in onCreate, can be replaced by an event
 * tagged "bangdingState", and is flipped locally when the binding row is tapped; setWXbungdingText
 * redraws its label each time. The personalised-recommendation switch is stored in shared
 * preferences under KEY_AD_PUSH and read afresh whenever it is shown or toggled. The presenter
 * comes from Dagger through setupActivityComponent.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.di.component.DaggerSettingActivityComponent;
import com.belredor.taxidriver.di.module.SettingActivityModule;
import com.belredor.taxidriver.mvp.contract.SettingActivityContract;
import com.belredor.taxidriver.mvp.presenter.SettingActivityPresenter;
import com.belredor.taxidriver.permission.CommonDialog;
import com.belredor.taxidriver.wxapi.WXUserInfo;

import org.simple.eventbus.Subscriber;

public class SettingActivity extends com.jess.arms.base.BaseActivity<SettingActivityPresenter> implements SettingActivityContract.View {

    MaterialDialog dialog;
    @BindView(R.id.rl_personer_info)
    RelativeLayout rlPersonerInfo;
    @BindView(R.id.rl_weixin_bund)
    RelativeLayout rlWeixinBund;
    @BindView(R.id.rl_close_push)
    RelativeLayout rlClosePush;
    @BindView(R.id.rl_close_push_ad)
    RelativeLayout rlClosePushAd;
    @BindView(R.id.rl_contract_us)
    RelativeLayout rlContractUs;
    @BindView(R.id.rl_reset_password)
    RelativeLayout rlResetPassword;
    @BindView(R.id.rl_driver_cancel)
    RelativeLayout rlDriverCancel;
    @BindView(R.id.wechatText)
    TextView wechatText;
    @BindView(R.id.tvAdPushCloseTitle)
    TextView tvAdPushCloseTitle;
    @BindView(R.id.weichat)
    ImageView weichat;

    /**
     * 个性化推荐开关的存储键，值为 "1"（开启）或 "0"（关闭）
     */
    public static final String KEY_AD_PUSH = "ad_push";
    private KProgressHUD hud;
    private SettingActivity activity = this;
    /**
     * Starts false, so the label reads as unbound until the presenter query or an event says
     * otherwise.
     */
    private Boolean bangdingStates = false;

    @Override
    public void showLoading() {
        // A new spinner is created on each call and stored in hud, so hideLoading and onDestroy
        // dismiss only the latest one.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
    }

    /**
     * Receives events posted with this tag on the simple eventbus; the Boolean replaces the local
     * flag and the label is redrawn at once.
     */
    @Subscriber(tag = "bangdingState")
    public void bangdingState(Boolean isBangding) {
        bangdingStates = isBangding;
        setWXbungdingText();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a spinner from outliving the window; the null check covers the
        // case where showLoading never ran.
        if (hud != null) hud.dismiss();
        hud = null;
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        hud.dismiss();
    }


    @Override
    public void showMessage(String message) {
        // A null message fails fast here rather than inside the snackbar helper.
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

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity's Dagger component from the application component and a module
        // wrapping this view, then injects mPresenter into this activity.
        DaggerSettingActivityComponent
                .builder()
                .appComponent(appComponent)
                .settingActivityModule(new SettingActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View getEmptyDataView() {
        return null;
    }

    @Override
    public View getErrorView() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("系统设置");
        switchAdPushStatus();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_setting;
    }


    /**
     * 个性化推荐是否开启：存储值为 "1" 时开启，其余（包括未设置）为关闭
     */
    private Boolean isAdPushOpen() {
        // Comparing with the constant on the left keeps a null status from throwing; any value
        // other than "1" counts as closed.
        final String default_status = "1";
        final String status = DataHelper.getStringSF(this.getApplicationContext(), KEY_AD_PUSH);
        return default_status.equals(status);
    }

    /**
     * 切换个性化推荐的状态
     */
    private void switchAdPushStatus() {
        // Only the label is updated here from the stored value; the stored value itself is flipped
        // in the dialog handler inside onViewClicked.
        if (isAdPushOpen()) {
            tvAdPushCloseTitle.setText("个性化推荐/服务（已开启）");
        } else {
            tvAdPushCloseTitle.setText("个性化推荐/服务（已关闭）");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void setWXbungdingText() {
        if (bangdingStates) {
            wechatText.setText("微信已经绑定（点击可解绑）");
        } else {
            wechatText.setText("微信已解绑（点击可进行绑定）");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the presenter call so that any label update it triggers finds
        // wechatText set; the query passes the stored openId and auth user id.
        ButterKnife.bind(this);
        mPresenter.queryBangdingState(Config.sp.getOpenId(),Config.sp.getAuthUserId());
    }

    @OnClick({R.id.rl_close_push, R.id.rl_close_push_ad,
            R.id.rl_contract_us, R.id.rl_driver_cancel,
            R.id.rl_personer_info, R.id.rl_reset_password, R.id.rl_weixin_bund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close_push:
                // 弹框确认
                Config.showAlertDialog(this, "提示", "是否关闭运营调度推送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Config.Toast("已不再推送运营调度消息！！");
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_close_push_ad:
                // 弹框确认
                Config.showAlertDialog(this, "提示", isAdPushOpen() ? "是否关闭个性化推荐/服务" : "是否开启个性化推荐/服务", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The value is read again inside the click handler, so the toggle acts on
                        // the state at confirmation time, e.g. "1" becomes "0" and the label then
                        // shows closed.
                        if (isAdPushOpen()) {
                            DataHelper.SetStringSF(SettingActivity.this.getApplicationContext(), KEY_AD_PUSH, "0");
                            Config.Toast("个性化推荐： 已关闭");
                        } else {
                            DataHelper.SetStringSF(SettingActivity.this.getApplicationContext(), KEY_AD_PUSH, "1");
                            Config.Toast("个性化推荐： 已开启");
                        }
                        switchAdPushStatus();
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_contract_us:
                launchActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_driver_cancel:
                // The first listener calls driverCancel on confirm; the second is empty, so
                // cancelling only closes the dialog fragment shown under the tag "sign_clear".
                CommonDialog.create("确定注销账号？",
                        "注销账号后，将丢失您持有该账号期间的一切数据，且无法恢复，请谨慎操作",
                        view1 -> mPresenter.driverCancel(),
                        view1 -> {
                        }).show(getSupportFragmentManager(), "sign_clear");
                break;
            case R.id.rl_personer_info:
                launchActivity(new Intent(this, PersonalActivity.class));
                break;
            case R.id.rl_reset_password:
                launchActivity(new Intent(getApplicationContext(), ForgetPasswordActivity.class));
                break;
            case R.id.rl_weixin_bund:
                // The flag and label flip as soon as the presenter call is issued, without waiting
                // for its result, and a later bangdingState event can set them back. Binding sends
                // the stored openId and auth user id, while unbinding sends only the auth user id.
                if (!bangdingStates) {
                    WXUserInfo wxUserInfo = new WXUserInfo();
                    wxUserInfo.setOpenid(Config.sp.getOpenId());
                    wxUserInfo.setAuthUserId(Config.sp.getAuthUserId());
                    mPresenter.addWxBinding(wxUserInfo);
                    bangdingStates = true;
                    setWXbungdingText();
                } else {
                    mPresenter.deleteWxBinding(Config.sp.getAuthUserId());
                    bangdingStates = false;
                    setWXbungdingText();
                }
                break;
        }
    }
}
