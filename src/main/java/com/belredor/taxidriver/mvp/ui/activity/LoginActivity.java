/*
 * Runs the driver login screen and the permission, update and push setup that feeds it. Password
 * login and WeChat login both pass a two-second tap throttle and an agreement checkbox, then
 * refresh a cached token and ask the presenter to log in 2000 ms later; password login also needs
 * a push client ID and is capped at 25 failures per phone per day, counted in loginFailure. When
 * the client ID is missing, the explanation dialog leads into checkPhoneInfoPermission. That
 * method then calls initAfterPermission (privacy consent, update check, client ID, token request),
 * followed by checkNotifyPermissionStatus. That in turn calls initAfterNotifyPermission, which
 * shows the notification prompt and starts push and the WeChat receiver. WeChat results arrive
 * through a broadcast or the "wxlogininfo" event, and both store the open ID and ask the presenter
 * whether it is bound.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.key.KeyboardUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.permissionx.guolindev.callback.RequestCallback;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.service.SudiIntentService;
import com.belredor.taxidriver.app.utils.CProgressDialogUtils;
import com.belredor.taxidriver.app.utils.NoDoubleClickListener;
import com.belredor.taxidriver.app.utils.OkGoUpdateHttpUtil;
import com.belredor.taxidriver.app.utils.checkSetting;
import com.belredor.taxidriver.app.utils.constants;
import com.belredor.taxidriver.di.component.DaggerLoginComponent;
import com.belredor.taxidriver.di.module.LoginModule;
import com.belredor.taxidriver.wxapi.WXUserInfo;
import com.belredor.taxidriver.mvp.contract.LoginContract;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.presenter.LoginPresenter;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.DisclaimerActivityActivity;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.mvp.ui.widgets.update.IUpdateParser;
import com.belredor.taxidriver.mvp.ui.widgets.update.UpdateInfo;
import com.belredor.taxidriver.mvp.ui.widgets.update.UpdateManager;
import com.belredor.taxidriver.permission.ApplyPermissionGroup;
import com.belredor.taxidriver.permission.CommonDialog;
import com.belredor.taxidriver.volley.requestModel.UpdateModel;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the login contract's view; the presenter injected in setupActivityComponent reports back
 * through loginSuccess, loginFailure, refreshOk, refreshFailed and showLoginDialog.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.wei_chat_lunch)
    ImageView weiChatLunch;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Both hold this activity once onCreate runs, so the anonymous click listeners below can start
     * activities from it.
     */
    private Context context;
    private Activity act;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.disclaimer)
    TextView disclaimer;
    @BindView(R.id.policy)
    TextView policy;
    @BindView(R.id.regular)
    TextView regular;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * hud is created by showLoginDialog and dismissed by hideLoading or onDestroy; hudCid is shown
     * by getCid only when the first-login flag is off, and is dismissed when a client ID or WeChat
     * event arrives.
     */
    private KProgressHUD hud, hudCid;
    private Boolean refreshOk = false;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    /**
     * Open ID from the latest WeChat result, whether it came by broadcast or by event; it is also
     * written to Config.sp before the binding query.
     */
    private String openId;
    private KeyboardUtil mKeyboardUtil;
    @BindView(R.id.iAgree)
    CheckBox iAgree;
    MaterialDialog dialog;
    /**
     * Time in milliseconds of the last login or WeChat tap seen by isOnLogin; 0 means no tap yet
     * on this instance.
     */
    private Long loginTime = 0L;

    /**
     * Static, so it is shared by every instance of this screen in the process; it is true until
     * the device flag "app_opened" holds "1", and checkNotifySetting flips it to true and writes
     * that flag.
     */
    private static boolean isfirstOpen = false;

    /**
     * 通知权限框
     */
    private CustomDialog notificationDialog;


    /**
     * 广播监听微信登录状态
     */
    private ReceiveBroadCast receiveBroadCast;

    /**
     * Dismissed on every resume when it has been set.
     */
    private CustomDialog customDialog;


    /**
     * Becomes true as soon as checkPhoneInfoPermission starts.
     */
    private boolean hasShowPermissionDialog = false;


    /**
     * Request tracker for the phone-state permission under its own key; its
     * isShowDialogEachDayLimit result picks which branch checkPhoneInfoPermission takes on a first
     * open.
     */
    ApplyPermissionGroup permissionApply = new ApplyPermissionGroup("LoginActivityPhone", 2); //手机权限申请

    /**
     * Separate tracker for the Android 13 notification permission, used only by
     * checkNotifyPermissionStatus.
     */
    ApplyPermissionGroup permissionApplyNotify = new ApplyPermissionGroup("LoginActivityNotify"); //通知权限申请



    /**
     * Besides the flag read and field setup, this wires the three document links to
     * DisclaimerActivityActivity with request code 1, so whatever the user decides there comes
     * back through onActivityResult to the agreement checkbox.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored value other than "1", including nothing at all, counts as a first open.
        Object deviceData = DataHelper.getDeviceData(this,"app_opened");
        isfirstOpen = !"1".equals(deviceData);

        context = this;
        act = this;
        // Limits the phone field to the numeric keyboard.
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Every time this screen is created, the stored login state is reset to logged out.
        Config.sp.setIsLogin(false);

        // NoDoubleClickListener filters rapid repeated taps, so one tap opens one page.
        regular.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(context, DisclaimerActivityActivity.class);
                intent.putExtra("url", "http://static.docs-host.example/pro/PhotoInApplication/regulatory.html");
                intent.putExtra("title", "规章制度");
                // All three pages share request code 1, so onActivityResult treats an answer from
                // any of them the same way.
                startActivityForResult(intent, 1);
            }
        });
        disclaimer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(context, DisclaimerActivityActivity.class);
                intent.putExtra("url", "http://static.docs-host.example/pro/PhotoInApplication/disclaimerDriver.html");
                intent.putExtra("title", "免责声明");
                startActivityForResult(intent, 1);
            }
        });

        policy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(context, DisclaimerActivityActivity.class);
                intent.putExtra("url", "http://static.docs-host.example/pro/PhotoInApplication/driver.html");
                intent.putExtra("title", "隐私政策");
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1 with RESULT_OK is handled; a cancelled page leaves the checkbox as it was,
        // and a result intent without "isAgree" reads as false and unchecks it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Boolean isAgree =data.getBooleanExtra("isAgree", false);
            if (isAgree) {
                iAgree.setChecked(true);
            } else {
                iAgree.setChecked(false);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a LoginModule that receives this activity as the
        // contract view, then injects mPresenter.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // hud is null until showLoginDialog runs, so the check lets the update flow's noNewApp
        // call this before any login attempt.
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before anything reaches the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same fail-fast check for a null intent before UiUtils starts it.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The @BindView fields above all refer to views in this layout.
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Watches the agreement checkbox; the login handlers read isChecked directly instead of
        // relying on this listener.
        iAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!hasShowPermissionDialog) {
                    }
                }
            }
        });
        // When the first-login flag is set, the agreement starts out checked.
        if(Config.sp.getIsFirstLogin()){
            iAgree.setChecked(true);
        }
        String phone = Config.sp.getPhone();
        String psw = Config.sp.getPsw();
        // The saved credentials are restored only when both are non-null and non-empty; if only
        // one was saved, both fields stay blank.
        if (phone != null && psw != null && !"".equals(phone) && !"".equals(psw)) {
            etPhone.setText(phone);
            etPassword.setText(psw);
        }
    }

    /**
     * Checks for a new version with UpdateAppManager. It POSTs to the backend with the current
     * version, parseJson converts the reply into an UpdateAppBean, hasNewApp shows the library's
     * dialog, and onBefore and onAfter bracket the request with a progress dialog. It runs once
     * per initAfterPermission call.
     */
    private void initUpdate() {
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                //更新地址
                .setUpdateUrl(com.belredor.taxidriver.mvp.model.api.Api.backend("https://api.dispatch-host.example/app/Dispatcher.do?service=oAuth_getAppVersion&platform=3&version=") + Config.getVesion())
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(true)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
                        Config.Toast("您已取消升级!");
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // The reply is parsed with fastjson into UpdateModel; only a fastjson
                        // JSONException is caught here.
                        Log.e(TAG, "parseJson: " + json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            UpdateModel model = JSONObject.parseObject(json, UpdateModel.class);
                            UpdateModel.DataBean data = model.getData();
                            // With no version in the reply, the bean is returned with none of its
                            // fields set here.
                            if (data.getVersion() != null) {
                                String versionName = data.getVersion();
                                String[] split = versionName.split("\\.");
                                versionName = "v" + versionName;
                                Log.e(TAG, "parseJson: " + versionName);
                                // Both versions are compared as integers with the dots removed:
                                // for example "1.2.3" becomes 123, and a local version code of 122
                                // gives "Yes".
                                String hasUpdate = Integer.parseInt(data.getVersion().replace(".", "")) > Integer.parseInt(Config.getVersionCode()) ? "Yes" : "No";
                                Log.e(TAG, "parseJson:hasUpdate " + hasUpdate);
                                // Used only for the log; the bean's constraint flag comes from
                                // comparing getIsforce() with 0 a few lines below.
                                boolean isForce = !"0".equals(data.getIsforce()) ? true : false;
                                Log.e(TAG, "parseJson:isForce " + isForce);
                                // The target size is always reported as "20M", whatever the real
                                // package size is.
                                updateAppBean
                                        //（必须）是否更新Yes,No
                                        .setUpdate(hasUpdate)
                                        //（必须）新版本号，
                                        .setNewVersion(versionName)
                                        //（必须）下载地址
                                        .setApkFileUrl(data.getUrl())
                                        //（必须）更新内容
                                        .setUpdateLog(data.getContent())
                                        //（必须）大小，不设置不会显示新包大小，示例：18M
                                        .setTargetSize("20M")
                                        //（必须）是否强制更新
                                        .setConstraint(data.getIsforce() == 0 ? false : true)
                                        //设置md5，默认null
                                        .setNewMd5(data.getSign());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The bean goes back to the library even when parsing failed, in which
                        // case it holds no update flag from this method.
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Called by the library when parseJson's bean says there is an update; it
                        // shows the upgrade dialog, and cancelling it shows the toast set above.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                        // Runs before the request starts and is paired with onAfter below.
                        CProgressDialogUtils.showProgressDialog(LoginActivity.this);
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                        // Runs after the request finishes, whatever the result, and closes the
                        // dialog opened in onBefore.
                        CProgressDialogUtils.cancelProgressDialog(LoginActivity.this);
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                        // When there is no update, the login hud and the progress dialog are also
                        // cleared, so neither stays on screen.
                        Log.e(TAG, "noNewApp: " + error);
                        hideLoading();
                        CProgressDialogUtils.cancelProgressDialog(LoginActivity.this);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dialog left open when the user went to settings is closed on return.
        if (customDialog != null) {
            customDialog.dismiss();
        }
        String adPush = DataHelper.getStringSF(getApplicationContext(), "ad_push");

        // Gives "ad_push" a default: a stored "0" or "1" is kept, and anything else, including a
        // value that was never set, is replaced with "1".
        if("0".equals(adPush) || "1".equals(adPush)){

        }else{
            DataHelper.SetStringSF(getApplicationContext(), "ad_push","1");
        }
    }



    /**
     * 初始化推送及广播
     */
    private void initPushService(){
        // Starts the push SDK, sends its debug output to logcat under "PUSH_LOG", and routes push
        // messages to SudiIntentService; the WeChat receiver is then registered on the Application
        // context.
        PushManager.getInstance().initialize(this.getApplicationContext());
        PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
            @Override
            public void log(String msg) {
                Log.i("PUSH_LOG", msg);
            }
        });
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), SudiIntentService.class);

        // A receiver left from an earlier call is removed first, so repeated calls never leave two
        // receivers for the same action.
        if (receiveBroadCast != null) {
            getApplication().unregisterReceiver(receiveBroadCast);
        }
        receiveBroadCast = new ReceiveBroadCast();
        //创建过滤器，并指定action，使之用于接收广播
        IntentFilter intentFilter = new IntentFilter();
        // The only action ReceiveBroadCast handles.
        intentFilter.addAction("com.sudi.android.driver.action.wxlogininfo");
        //注册广播接收者
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From Android 13, the RECEIVER_NOT_EXPORTED flag keeps other apps from sending this
            // action to the receiver; both the 13 and the 14-and-later branches pass it, and older
            // releases use the two-argument form.
            getApplication().registerReceiver(receiveBroadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            getApplication().registerReceiver(receiveBroadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getApplication().registerReceiver(receiveBroadCast, intentFilter);
        }
        Log.e(TAG, "onResume: registerReceiver");
    }

    private boolean hasAllPermission(){
        // True only when all five location, storage and camera permissions are granted.
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA
        );

    }


    /**
     * If notifications are enabled, any earlier prompt is dismissed. If not, a dialog is shown
     * whose button opens the app's notification settings. Either way the method then marks the
     * device as opened, so the next onCreate reads isfirstOpen as false.
     */
    private void checkNotifySetting() {
        // 通知权限 未开启则弹框引导去开启
        if (checkSetting.isNotificationEnabled(this)) {
            if (!isfirstOpen)
                Log.e(TAG, "checkNotifySetting: " + isfirstOpen);
            if (notificationDialog != null) {
                notificationDialog.dismiss();
            }
        } else {
            notificationDialog = Config.showDialog(LoginActivity.this, "还没有开启通知权限，点击去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        //直接跳转到应用通知设置的代码：
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // Settings.EXTRA_APP_PACKAGE is the extra the notification settings screen
                        // reads on Android 8 and later.
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                        //for Android 5-7
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                        startActivity(intent);
                    } catch (Exception e) {
                        // If no activity can handle the notification-settings intent, the user is
                        // sent to the app's general details page instead.
                        e.printStackTrace();
                        // 出现异常则跳转到应用设置界面
                        Intent intent = new Intent();
                        //下面这种方案是直接跳转到当前应用的设置界面。
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package:" URI built from this app's package name points the details
                        // page at this app.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
            });
        }
        isfirstOpen = true;
        // Stores "1" under "app_opened", the value onCreate compares against.
        DataHelper.saveDeviceData(this,"app_opened", "1");
    }


    /**
     * The notification check runs first, then the push SDK and the receiver start; this is the end
     * of the permission chain that checkPhoneInfoPermission begins.
     */
    private void initAfterNotifyPermission() {
        //通知权限决策
        checkNotifySetting();
        initPushService();
    }


    private void initUpdate2() {
        // Arguments in order: showDialog, showProgress, isWifiOnly, isSilent, isIgnorable and
        // request code 998.
        check(true, true, false, false, false, 998);
    }

    void check(final boolean showDialog, boolean showProgress, boolean isWifiOnly, boolean isSilent,
               boolean isIgnorable, int requestCode) {
        // Another update path built on UpdateManager: the version goes in POST data, the custom
        // parser turns the reply into UpdateInfo, and check() starts the request.
        final UpdateManager updateManager = UpdateManager.create(this);
        //设置url和postData
        updateManager.setUrl(com.belredor.taxidriver.mvp.model.api.Api.backend("https://api.dispatch-host.example/app/Dispatcher.do")).setPostData("&service=oAuth_getAppVersion&platform=3&version=" + Config.getVesion());
        //设置解析器
        updateManager.setParser(new IUpdateParser() {
            @Override
            public UpdateInfo parse(String source) throws Exception {
                // Parse errors here leave the method through its throws clause, so UpdateManager
                // receives the exception.
                UpdateModel model = JSONObject.parseObject(source, UpdateModel.class);
                UpdateModel.DataBean data = model.getData();
                UpdateInfo info = new UpdateInfo();
                info.updateContent = data.getContent();
                if (data.getVersion() != null) {
                    try {
                        String versionName = data.getVersion();
                        String[] split = versionName.split("\\.");
                        versionName = "v" + versionName;
                        info.versionName = versionName;
                        // Same dot-stripping rule as parseJson: "2.0.1" becomes 201, and hasUpdate
                        // is true only when that is greater than the local version code.
                        info.versionCode = Integer.parseInt(data.getVersion().replace(".", ""));
                        if (info.versionCode > Integer.parseInt(Config.getVersionCode())) {
                            info.hasUpdate = true;
                        } else {
                            info.hasUpdate = false;
                        }
                    } catch (Exception e) {

                    }
                }
                info.url = data.getUrl();
                info.md5 = data.getSign();
                try {
                    // Opens the download URL only to read Content-Length, which is -1 when the
                    // server does not report it; any failure leaves size untouched.
                    URL url = new URL(data.getUrl());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    info.size = conn.getContentLength();
                    conn.disconnect();
                } catch (Exception e) {}
                // Any isforce value whose text form is not "0" counts as a forced update.
                info.isForce = !"0".equals(String.valueOf(data.getIsforce()));//是否是强制更新
                // isIgnorable and isSilent come straight from check's parameters, which the lambda
                // captures.
                info.isIgnorable = isIgnorable;
                info.isSilent = isSilent;
                return info;
            }
        });
        updateManager.check();
    }


    /**
     * Receives the WeChat-login broadcast. The broadcast carries no data: the user info is read
     * back as JSON stored on the device under "wxuser", parsed with Gson, and its open ID is saved
     * and sent to the presenter's binding query.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction() is expected to be non-null because the receiver is registered with a
            // filter for this single action.
            if (intent.getAction().equals("com.sudi.android.driver.action.wxlogininfo")) {
                String userInfo = (String) DataHelper.getDeviceData(LoginActivity.this, "wxuser");
                Log.e(TAG, "onReceive:广播以获取 ");
                Gson gson = new Gson();
                // With nothing stored under "wxuser", the login is reported as failed and no query
                // is sent.
                if (!TextUtils.isEmpty(userInfo)) {
                    Log.e(TAG, "onReceive:广播以执行 ");
                    WXUserInfo wxus = gson.fromJson(userInfo, WXUserInfo.class);
                    openId = wxus.getOpenid();
                    // An entry without an open ID sends no query and shows no failure toast.
                    if (!TextUtils.isEmpty(openId)) {
                        Config.sp.setOpenId(openId);
                        mPresenter.queryWxBangDing(Config.sp.getOpenId());
                    }
                    Log.e(TAG, "WXUserInfo:gson********* " + wxus);
                } else {
                    Config.Toast("微信登录失败未获取openid");
                }
            }
        }
    }

    /**
     * Password login and WeChat login share the throttle and the agreement gate; only password
     * login also requires a push client ID and checks the daily failure limit.
     */
    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget,R.id.wei_chat_lunch })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // isOnLogin runs before every other check, so even a tap stopped by the agreement
                // dialog restarts the two-second window.
                if (isOnLogin()) return;
                if (!iAgree.isChecked()) {
                    // 未选择协议
                    new AlertDialog.Builder(this)
                            .setCancelable(true)
                            .setTitle("")
                            .setMessage("您未勾选协议")
                            .setPositiveButton("我已查阅相关协议并同意", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    iAgree.setChecked(true);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();

                    return;
                }




                // An empty push client ID blocks login. The dialog's confirm button starts
                // checkPhoneInfoPermission, and cancel does nothing.
                String cid = PushManager.getInstance().getClientid(this);
                if (TextUtils.isEmpty(cid)) {
                    CommonDialog.create("权限缺失"
                            , "您已拒绝应用读取设备唯一标识信息，司机服务无法正常提供。\n" +
                                    "\n" +
                                    "登录信息将缺失必要设备信息，为保障账户薪金安全，您将无法校验单点登录、打卡出车，接单等后续功能。\n" +
                                    "\n" +
                                    "如需正常使用服务，请前往应用设置页、或应用权限管理列表，授权允许本应用读取设备信息。\n" +
                                    "感谢您的理解"

                            , confirmView -> checkPhoneInfoPermission(), cancelView -> {

                            }).show(getSupportFragmentManager(), "PermissionDialog");




                    return;
                }



                // The date is compared in the locale's default date format. If the stored failure
                // date is today and this trimmed phone number already has 25 or more failures,
                // login stops with the limit message until the date text changes.
                if (DateFormat.getDateInstance().format(new Date()).equals(Config.sp.getErrorDate())
                        && Config.sp.getErrorPhoneAndCount(etPhone.getText().toString().trim()) >= 25) {
                    // 失败次数超过阈值
                    UiUtils.SnackbarText(constants.ultralimit);
                    return;
                }

                // The cached token is refreshed first; initTokenLogin runs 2000 ms later on the
                // button's handler, and mPresenter is checked again at that moment.
                refreshToken();
                btnLogin.postDelayed(() -> {
                    if (mPresenter != null) {
                        mPresenter.initTokenLogin();
                    }
                }, 2000);

                break;
            case R.id.tv_register:
                launchActivity(new Intent(getApplicationContext(), RegActivity.class));
                break;
            case R.id.wei_chat_lunch:
                // WeChat login has no client-ID or failure-count check; after the agreement gate
                // it goes straight to the token refresh.
                if (isOnLogin()) return;



                if (!iAgree.isChecked()) {
                    // 未选择协议
                    new AlertDialog.Builder(this)
                            .setCancelable(true)
                            .setTitle("")
                            .setMessage("您未勾选协议")
                            .setPositiveButton("我已查阅相关协议并同意", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    iAgree.setChecked(true);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();

                    return;
                }




                // Same refresh-then-wait order as password login, ending in the presenter's WeChat
                // launch.
                refreshToken();
                btnLogin.postDelayed(() -> {
                    if (mPresenter != null) {
                        mPresenter.weiXinLunch();
                    }
                }, 2000);
                break;
            case R.id.tv_forget:
                launchActivity(new Intent(getApplicationContext(), ForgetPasswordActivity.class));
                break;
            default:break;
        }
    }

    /**
     * Order matters: the privacy consent is recorded before the update check, the client ID read
     * and the presenter's token request, all of which need the SDKs the consent enables.
     */
    private void initAfterPermission() {
        SudiApplication.agreePrivacyRule();
        initUpdate();
        getCid();
        mPresenter.initToken();
    }


    /**
     * On a first open within the daily limit, READ_PHONE_STATE is requested directly when missing.
     * Past that limit, or when it is not a first open and the permission is missing, an
     * explanation dialog comes first, and both of its buttons lead to the same check. Every path,
     * whether granted or denied, ends in initAfterPermission followed by
     * checkNotifyPermissionStatus.
     */
    private void checkPhoneInfoPermission() {


        hasShowPermissionDialog = true;

            // 需要权限判断 及记录
            if(isfirstOpen){


                // The daily count is kept by the tracker; this branch skips the explanation dialog
                // while the count allows.
                if (permissionApply.isShowDialogEachDayLimit()) {

                    if (EasyPermissions.hasPermissions(getThisActivity(), Manifest.permission.READ_PHONE_STATE)) {
                        // 有电话状态权限，进行下一步操作
                        initAfterPermission();
                        checkNotifyPermissionStatus();

                    } else {
                        permissionApply.applyPhonePermission(getThisActivity(), new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                // The callback ignores allGranted, so setup continues even when
                                // the user denies the permission.
                                initAfterPermission();
                                checkNotifyPermissionStatus();
                            }
                        });
                    }

                } else {

                    // Over the daily limit, the explanation is shown first; confirm and cancel run
                    // identical checks.
                    permissionApply.showPermissionDialog(getThisActivity().getSupportFragmentManager(), "尊敬的用户，\n" +
                            "为了提供更好的服务和体验，我们的Android应用程序需要申请读取您的手机设备信息。我们承诺所收集的信息将仅用于：\n" +
                            "\n" +
                            "1. 账户登陆前需要：标识登录设备唯一性，保障司机账户资金安全\n" +
                            "2. 使用期间：使用腾讯崩溃日志平台Bugly，协助改进APP的稳定性\n" +
                            "3. 司机登陆在线：优化用户体验以及调度车辆订单推送到指定设备的实时性。\n" +
                            "\n" +
                            "我们将申请读取的信息如下：\n" +
                            "\n" +
                            "1.设备型号\n" +
                            "2.操作系统版本\n" +
                            "3.设备制造商\n" +
                            "4.屏幕分辨率\n" +
                            "\n" +
                            "请注意，我们不会收集您的个人敏感信息，如电话号码、联系人等。\n" +
                            "如果您同意我们读取手机设备信息，请点击“同意”按钮继续使用我们的应用程序。\n" +
                            "如果您拒绝，我们将无法为您提供完整的服务，但您仍可以使用应用程序的部分功能。\n" +
                            "感谢您的理解与支持，祝您使用愉快！", view -> {

                        if (EasyPermissions.hasPermissions(getThisActivity(), Manifest.permission.READ_PHONE_STATE)) {
                            // 有电话状态权限，进行下一步操作
                            initAfterPermission();
                            checkNotifyPermissionStatus();

                        } else {
                            permissionApply.applyPhonePermission(getThisActivity(), new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    initAfterPermission();
                                    checkNotifyPermissionStatus();
                                }
                            });
                        }
                    }, view -> {

                        if (EasyPermissions.hasPermissions(getThisActivity(), Manifest.permission.READ_PHONE_STATE)) {
                            // 有电话状态权限，进行下一步操作
                            initAfterPermission();
                            checkNotifyPermissionStatus();

                        } else {
                            permissionApply.applyPhonePermission(getThisActivity(), new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    initAfterPermission();
                                    checkNotifyPermissionStatus();
                                }
                            });
                        }
                    });


                }




            }else{


                // On a later open with the permission already granted, no dialog is shown at all.
                if (EasyPermissions.hasPermissions(getThisActivity(), Manifest.permission.READ_PHONE_STATE)) {
                // 有电话状态权限，进行下一步操作
                initAfterPermission();
                checkNotifyPermissionStatus();

            } else {

                // Same explanation dialog as the first-open branch, shown here whenever the
                // permission is missing.
                permissionApply.showPermissionDialog(getThisActivity().getSupportFragmentManager(), "尊敬的用户，\n" +
                        "为了提供更好的服务和体验，我们的Android应用程序需要申请读取您的手机设备信息。我们承诺所收集的信息将仅用于：\n" +
                        "\n" +
                        "1. 账户登陆前需要：标识登录设备唯一性，保障司机账户资金安全\n" +
                        "2. 使用期间：使用腾讯崩溃日志平台Bugly，协助改进APP的稳定性\n" +
                        "3. 司机登陆在线：优化用户体验以及调度车辆订单推送到指定设备的实时性。\n" +
                        "\n" +
                        "我们将申请读取的信息如下：\n" +
                        "\n" +
                        "1.设备型号\n" +
                        "2.操作系统版本\n" +
                        "3.设备制造商\n" +
                        "4.屏幕分辨率\n" +
                        "\n" +
                        "请注意，我们不会收集您的个人敏感信息，如电话号码、联系人等。\n" +
                        "如果您同意我们读取手机设备信息，请点击“同意”按钮继续使用我们的应用程序。\n" +
                        "如果您拒绝，我们将无法为您提供完整的服务，但您仍可以使用应用程序的部分功能。\n" +
                        "感谢您的理解与支持，祝您使用愉快！",view -> {

                    if (EasyPermissions.hasPermissions(getThisActivity(), Manifest.permission.READ_PHONE_STATE)) {
                        // 有电话状态权限，进行下一步操作
                        initAfterPermission();
                        checkNotifyPermissionStatus();

                    } else {
                        permissionApply.applyPhonePermission(getThisActivity(), new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                initAfterPermission();
                                checkNotifyPermissionStatus();
                            }
                        });
                    }
                }, view -> {

                    if (EasyPermissions.hasPermissions(getThisActivity(), Manifest.permission.READ_PHONE_STATE)) {
                        // 有电话状态权限，进行下一步操作
                        initAfterPermission();
                        checkNotifyPermissionStatus();

                    } else {
                        permissionApply.applyPhonePermission(getThisActivity(), new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                initAfterPermission();
                                checkNotifyPermissionStatus();
                            }
                        });
                    }
                });
            }



        }

    }


    /** 检查通知权限情况 未启用则询问启用 */
    private void checkNotifyPermissionStatus() {
        // Requesting at runtime is needed only on Android 13 and later when POST_NOTIFICATIONS is
        // not granted; older releases go straight to initAfterNotifyPermission.
        boolean mustCheckNotify = false;
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mustCheckNotify = true;
            }
        }


        // Both daily-limit branches make the same request, and each callback continues to
        // initAfterNotifyPermission whatever the user chose.
        if (mustCheckNotify) {
            // 需要申请权限

            if (permissionApplyNotify.isShowDialogEachDayLimit()) {
                // 每天限定次数内
                permissionApplyNotify.applyAndroid13NotifyPermission(getThisActivity(), new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        initAfterNotifyPermission();
                    }
                });
            } else {
                // 每天限定次数外
                permissionApplyNotify.applyAndroid13NotifyPermission(getThisActivity(), new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        initAfterNotifyPermission();
                    }
                });

            }
        } else {
            // No request needed, so the notification prompt and push setup run at once.
            initAfterNotifyPermission();
        }

    }






    /**
     * The first tap passes. Every tap, passed or not, then stores its time, and a later tap passes
     * only if it comes more than 2000 ms after the previous tap. For example, taps at 0, 1500 and
     * 3600 ms: the second is rejected, and the third passes because it is 2100 ms after 1500.
     */
    private boolean isOnLogin() {
        if (loginTime == 0) {
            long timeInMillis = new Date().getTime();
            loginTime = timeInMillis;
            return false;
        }
        long timeInMillis = new Date().getTime();
        if (timeInMillis - loginTime > 2000) {
            loginTime = timeInMillis;
            return false;
        } else {
            Config.Toast("点击过快，请稍后再试。");
            loginTime = timeInMillis;
            return true;
        }
    }

    private void getCid() {
        // May be empty when the push SDK has no ID yet; it is stored as is.
        String cid = PushManager.getInstance().getClientid(this);
        Log.d(TAG, "当前应用的cid = " + cid);
        if (!Config.sp.getIsFirstLogin()) {
            // The spinner is shown only when the first-login flag is off.
            hudCid = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
        }
        // Sends the ID through the same path as a pushed one, so it is saved and hudCid is
        // dismissed.
        clientid(cid);
    }

    /**
     * Reads the cached user info and token; a missing entry or a failed cast leaves that value
     * null, and the presenter refresh is sent only when both are present, so otherwise nothing is
     * requested.
     */
    private void refreshToken() {
        LoginResult info = null;
        TokenResult token = null;
        try {
            info = (LoginResult) DataHelper.getDeviceData(this, "SF_KEY_USER_INFOMATION");
        } catch (Exception e) {
        }
        try {
            token = (TokenResult) DataHelper.getDeviceData(this, "oAuth_getAccessToken");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info != null && token != null) {
            mPresenter.refresh(info, token);
        }
    }

    /**
     * Also receives client IDs posted under the "clientid" event tag, so an ID that arrives later
     * overwrites the stored one and closes the spinner.
     */
    @Subscriber(tag = "clientid")
    public void clientid(String clientId) {
        Config.sp.setCid(clientId);
        if (hudCid != null) {
            hudCid.dismiss();
        }
    }

    /**
     * Event-bus counterpart of ReceiveBroadCast that gets the WeChat user directly; it also
     * dismisses hudCid whether or not an open ID was present.
     */
    @Subscriber(tag = "wxlogininfo")
    public void wxlogininfo(WXUserInfo weChatInfo) {
        openId = weChatInfo.getOpenid();
        if (!TextUtils.isEmpty(openId)) {
            Config.sp.setOpenId(openId);
            mPresenter.queryWxBangDing(Config.sp.getOpenId());
            Log.e(TAG, "WXUserInfo:gson********* " + weChatInfo);
        } else {
            Config.Toast("微信登录失败未获取openid");
        }
        if (hudCid != null) {
            hudCid.dismiss();
        }
    }

    @Override
    public String getPhone() {
        // Returns the raw text; loginSuccess and the failure counter trim it first.
        return etPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void loginSuccess() {
        // The trimmed credentials saved here are what initData fills back in next time.
        Config.sp.setPhone(etPhone.getText().toString().trim());
        Config.sp.setPsw(etPassword.getText().toString().trim());
        Config.Toast("登录成功");
    }

    @Override
    public void loginFailure(String loginInfo) {
        // A "user does not exist, please register" reply is only shown and never counts toward the
        // daily limit.
        if (loginInfo.equals("用户不存在，请先注册")) {
            Config.Toast(loginInfo);
        } else {
            String currentDate = DateFormat.getDateInstance().format(new Date());
            String errorDate = Config.sp.getErrorDate();
            int count = Config.sp.getErrorPhoneAndCount(etPhone.getText().toString().trim());
            // A failure on the same date adds one to this phone's count; on a new date it restarts
            // at 1, so yesterday's 7 becomes 1.
            if (currentDate.equals(errorDate)) {
                count++;
            } else {
                count = 0;
                count++;
            }
            // The date is one value shared by every phone, while the counts are stored per trimmed
            // phone number.
            Config.sp.setErrorDate(currentDate);
            Config.sp.setErrorPhoneAndCount(etPhone.getText().toString().trim(), count);
            Toast.makeText(getThisActivity(), "失败：" + loginInfo, Toast.LENGTH_SHORT).show();
        }
    }


    private FragmentActivity getThisActivity() {
        // Returns this activity typed as FragmentActivity, for the permission helpers and
        // getSupportFragmentManager.
        return this;
    }

    @Override
    public void showLoginDialog() {
        // Each call creates a new hud and replaces the reference, so hideLoading dismisses only
        // the latest one.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
    }

    @Override
    public void refreshOk() {
        // Set when the presenter reports that the token refresh succeeded.
        refreshOk = true;
    }

    @Override
    public void refreshFailed() {
        Config.Toast("刷新验证票失败");
    }

    @Override
    protected void onDestroy() {
        if (hud != null) {
            hud.dismiss();
        }
        hud = null;
        if (hudCid != null) {
            hudCid.dismiss();
        }
        hudCid = null;
        //取消广播注册
        try {
            getApplication().unregisterReceiver(receiveBroadCast);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
