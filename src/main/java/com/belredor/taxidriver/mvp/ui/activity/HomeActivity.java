/*
 * Runs the driver home screen. It shows the driver's profile, shift status, monthly counters and a
 * short list of unread messages, and turns taps into HomePresenter calls or direct UrlTask
 * requests. The presenter answers through setUserView, setIndex, showLines, setResultStr and
 * showLeftCash, which redraw the shift controls, the route labels and the dialogs. At start it
 * asks for location permission after a delay, then starts the location service and the push SDK,
 * and a background thread keeps re-checking both services until onDestroy interrupts it. Shared
 * state is kept in Config.sp and XclSingleton, notably the order type that setResultStr stores and
 * that setUserView and changeStatus read.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apeng.permissions.EsayPermissions;
import com.apeng.permissions.OnPermission;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.permissionx.guolindev.callback.RequestCallback;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.service.LocationService;
import com.belredor.taxidriver.app.service.SudiIntentService;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.app.utils.NoDoubleClickListener;
import com.belredor.taxidriver.app.utils.SystemUtil;
import com.belredor.taxidriver.app.utils.XclSingleton;
import com.belredor.taxidriver.di.component.DaggerHomeComponent;
import com.belredor.taxidriver.di.module.HomeModule;
import com.belredor.taxidriver.mvp.contract.HomeContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.Line;
import com.belredor.taxidriver.mvp.model.entity.UserInfo;
import com.belredor.taxidriver.mvp.presenter.HomePresenter;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.ui.activity.DriverSchedulActivity;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.DisclaimerActivityActivity;
import com.belredor.taxidriver.mvp.ui.adapter.MessageAdapter;
import com.belredor.taxidriver.mvp.ui.adapter.MessageCenterAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.CircleImageView;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;
import com.belredor.taxidriver.permission.ApplyPermissionGroup;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.GetIndexRequestModel;
import com.belredor.taxidriver.volley.requestModel.MessageCenterRequestModel;
import com.belredor.taxidriver.volley.requestModel.MessageDetailRequestModel;
import com.belredor.taxidriver.volley.requestModel.OrderDetailRequestModel;
import com.tencent.map.geolocation.TencentLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements HomeContract.View so the injected presenter can push results back. It also implements
 * XListView's listener, so the message list's pull-down and pull-up gestures reach onRefresh and
 * onLoadMore.
 */
public class HomeActivity extends com.jess.arms.base.BaseActivity<HomePresenter> implements HomeContract.View, XListView.IXListViewListener {
    /**
     * Image loader taken from the app component in setupActivityComponent; setUserView uses it to
     * load the driver photo into both avatar views.
     */
    ImageLoader imageLoader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_qrcode)
    TextView tvQRCode;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_im_Right)
    ImageView titleImRight;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tite_im_left)
    ImageView titeImLeft;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_phone_main)
    TextView tvPhoneMain;
    @BindView(R.id.driver_location)
    TextView driverLocation;
    @BindView(R.id.tvCarNum)
    TextView tvCarNum;
    @BindView(R.id.tvLine)
    TextView tvLine;
    @BindView(R.id.tvPayStatus)
    TextView tvPayStatus;
    @BindView(R.id.tvBaoBan)
    TextView tvBaoBan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.main_tv_order)
    TextView mainTvOrder;
    @BindView(R.id.main_tv_commission)
    TextView mainTvCommission;
    @BindView(R.id.main_tv_paidan)
    TextView mainTvPaidan;
    @BindView(R.id.main_ll_msg)
    RelativeLayout mainLlMsg;
    @BindView(R.id.main_ll_order)
    LinearLayout mainLlOrder;
    @BindView(R.id.main_ll_commission)
    LinearLayout mainLlCommission;
    @BindView(R.id.main_ll_paidan)
    LinearLayout mainLlPaidan;
    @BindView(R.id.tv_schedul)
    TextView tvSchedul;
    @BindView(R.id.btn_accept)
    TextView tvAccept;
    @BindView(R.id.btn_refuse)
    TextView tvRefuse;
    /**
     * Shows the company name that setUserView writes into it.
     */
    @BindView(R.id.tv_compname)
    TextView tvCheck;

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.v_ring)
    View vRing;
    @BindView(R.id.personalRl)
    RelativeLayout personalRl;
    @BindView(R.id.ll_status4)
    LinearLayout llStatus4;
    /**
     * Latest dashboard payload stored by setIndex.
     */
    GetIndexRequestModel.DataBean index;
    /**
     * Progress overlay created by showLoading; hideLoading and the message-detail callbacks
     * dismiss it, and onDestroy clears it.
     */
    private KProgressHUD hud;
    /**
     * Shared slot for the most recent confirmation or alert dialog. Each click handler dismisses
     * whatever dialog this field holds when the handler runs, which is its own dialog only as long
     * as no other dialog replaced it in between.
     */
    CustomDialog customDialog;
    CustomDialog manageDialog;
    CircleImageView imFace;
    /**
     * Last user passed to setUserView, possibly null. The start button reads its pay and schedule
     * status and does nothing while it is null.
     */
    UserInfo userInfo;
    CircleImageView ivFace;
    /**
     * Dismissed in onDestroy if set.
     */
    MaterialDialog dialog;

    @BindView(R.id.left_drawer)
    FrameLayout leftDrawer;
    @BindView(R.id.tv_settings)
    TextView tvSetting;
    @BindView(R.id.left_view)
    LinearLayout leftView;
    @BindView(R.id.btn_acceptSamecity)
    TextView btnAcceptSamecity;
    @BindView(R.id.ll_status5)
    LinearLayout llStatus5;
    /**
     * Reused each time LocationServiceWork or showLines starts LocationService.
     */
    private Intent intent;
    private boolean isFirstTime = true;

    @BindView(R.id.xlistview)
    XListView mListView;
    /**
     * Messages currently listed. MessageCenterRequest fills it page by page, and
     * MessageCenterDetailRequest removes a message after it has been opened.
     */
    private java.util.List<MessageCenterRequestModel.DataBean.MessageListBean> orderlist;
    private Handler mHandler;
    /**
     * Next page number to request. It starts at 1, onRefresh resets it, and it advances after each
     * successful list response.
     */
    private int i = 1;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private long mExitTime;
    /**
     * onRefresh can replace this adapter. The network callbacks read the field when they run, so
     * they update whichever adapter is current at that moment.
     */
    private MessageCenterAdapter mainAdapter;
    @BindView(R.id.btn_refuse2)
    TextView btnRefuse2;

    @BindView(R.id.policy)
    TextView tvPolicy;
    @BindView(R.id.regular)
    TextView tvRegular;
    @BindView(R.id.disclaimer)
    TextView tvDisclaimer;

    /**
     * Permission helper tagged with this screen's name; it drives the explanation dialog and the
     * location and storage requests.
     */
    ApplyPermissionGroup permissionApply = new ApplyPermissionGroup("HomeActivity");

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * After the base setup, sends the first presenter requests, starts the service watchdog thread
     * and, on Android M and above, checks battery optimisation. All three presenter calls share
     * one try block, so if getDriverCash throws, updateState and appMessage are skipped as well.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            // A failure here is only printed, so the screen still opens.
            SudiApplication.agreePrivacyRule();
        }catch (Exception ex){
            ex.printStackTrace();
        }


        // The two avatar views are looked up by hand rather than bound; both receive the driver
        // photo in setUserView.
        imFace = (CircleImageView) findViewById(R.id.im_face);
        ivFace = (CircleImageView) findViewById(R.id.iv_face);

        try {
            mPresenter.getDriverCash();
            mPresenter.updateState();

            // Sends the device model, brand and OS version to the server.
            mPresenter.appMessage(SystemUtil.getSystemModel(), SystemUtil.getDeviceBrand(), SystemUtil.getSystemVersion());
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // 定时检查定位和推送服务是否仍在运行，页面销毁时打断并结束轮询
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An interrupt during the sleep throws, and the break ends the thread. If the
                // interrupt lands while LocationServiceWork is running, the interrupt flag stays
                // set and the next sleep throws at once, so the loop still ends within one pass.
                while (true) {
                    try {
                        // 145000 ms, so the first check runs about two and a half minutes after
                        // creation. Later checks come about every 145 seconds plus the time each
                        // check takes.
                        Thread.sleep(145000);
                        Mlog.e("服务轮询线程刷新了");


                        // Runs on this background thread, not on the UI thread.
                        LocationServiceWork();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }

            }
        });
        // Started during creation; onDestroy is the only place that stops it.
        thread.start();

        try {
            // Pauses the calling thread for one second before the battery check; an interrupt only
            // cuts the wait short.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // PowerManager.isIgnoringBatteryOptimizations exists only from API 23. This guard matches
        // the @RequiresApi on the helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addSafeList();
        }


    }

    /**
     * True when the activity is null, finishing or already destroyed, which is when its views
     * should no longer be touched.
     */
    protected boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Restarts the background parts that are not listed as running: LocationService through
     * startService, and the push SDK through PushManager. It is called from the watchdog thread
     * and from openWorkService, so it can run off the UI thread.
     */
    private void LocationServiceWork() {

        // The service is looked up by its fully qualified class name as a string. Moving or
        // renaming LocationService means this string has to change too.
        if (!isWorked("com.belredor.taxidriver.app.service.LocationService")) {
            intent = new Intent(this, LocationService.class);
            try {
                // startService can throw, for example when the system refuses to start a
                // background service. The exception is only printed, and the next watchdog pass
                // tries again.
                startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Mlog.e("LocationService刷新了");
        } else {
            Mlog.e("mapservice定位服务已经在执行了");
        }

        // The push side is judged by whether a service with this class name is running. When none
        // is listed, the SDK is initialised and registered again.
        if (!isWorked("com.belredor.taxidriver.app.service.SudiPushService")) {
            // Initialised with the application context, which outlives this activity.
            PushManager.getInstance().initialize(this.getApplicationContext());
            // 设置 log 输出, 传入自己实现的 IUserLoggerInterface 实例
            PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
                @Override
                public void log(String s) {
                    Log.i("PUSH_LOG", s);
                }
            });

            // 注册一个第三方的 intentService 用于接收个推透传消息，使用基础功能可以不用注册
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),
                    SudiIntentService.class);
            Mlog.e("SudiPushService刷新了");
        } else {
            Mlog.e("mapservice推送服务已经在执行了");
        }


    }


    /**
     * Asks whether the app is exempt from battery optimisation and calls
     * requestIgnoreBatteryOptimizations only when it is not.
     */
    private void addSafeList() {
        if (!isIgnoringBatteryOptimizations()) {
            requestIgnoreBatteryOptimizations();
        }
    }

    /**
     * Returns false when the PowerManager service is unavailable, so a missing service counts as
     * not exempt.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    public void requestIgnoreBatteryOptimizations() {
    }


    /**
     * Watchdog thread created in onCreate and interrupted in onDestroy.
     */
    private Thread thread;

    /**
     * Takes the image loader from the app component. It then has Dagger inject this activity
     * through a HomeModule built around it as the view, which supplies the mPresenter used
     * throughout the screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        imageLoader = appComponent.imageLoader();
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);

    }

    /**
     * Reads the optional title and content extras and schedules the permission check on the main
     * looper. It also sets up the message list and sends its first page request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The alert below appears only when both extras are present; if either one is missing, no
        // alert is shown.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs 2500 ms after initData, on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //声明需要动态申请的权限
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_WIFI_STATE);

                try {
                    // Copies the list into an array for EasyPermissions.hasPermissions.
                    String[] permissionsArr = new String[permissions.size()];
                    for (int i = 0; i < permissions.size(); i++) {
                        permissionsArr[i] = permissions.get(i);
                    }

                    // Goes straight to applyLocation only when all three permissions are already
                    // held. If any one is missing, beginApplyPermission runs instead. An exception
                    // here is swallowed, and this path then starts no service.
                    if (!EasyPermissions.hasPermissions(getHomeActivity(), permissionsArr)) {
                        beginApplyPermission();
                    } else {
                        applyLocation();
                    }
                }catch (Exception ex){

                }

            }
        }, 2500);


        if (title != null && content != null) {
            // The alert's button asks the presenter for the current order and passes the dialog
            // along.
            customDialog = Config.showAlertDialog(this, title, content, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    mPresenter.loadCurrentOrder(customDialog);
                }
            });
        }
        mainAdapter = new MessageCenterAdapter(this);
        orderlist = new ArrayList<MessageCenterRequestModel.DataBean.MessageListBean>();
        // Bound to the thread that runs initData; onRefresh and onLoadMore post their 2-second
        // delayed work to it.
        mHandler = new Handler();
        // Hides the empty-state label, then requests page 1, because i starts at 1.
        isShowFoot();
        geneItems();
        // Enables pull-up loading so that onLoadMore fires.
        mListView.setPullLoadEnable(true);
        mListView.setAdapter(mainAdapter);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The click position is one higher than the orderlist index, so position 1 opens
                // orderlist.get(0). The message id is then passed to MessageCenterDetailRequest.
                String id = orderlist.get(arg2 - 1).getId();
                MessageCenterDetailRequest(id);
            }
        });
        mListView.setFooterDividersEnabled(true);

    }

    /**
     * When isShowDialogEachDayLimit returns true, the explanation dialog is skipped and the work
     * services start at once, with no new permission request. Otherwise the dialog is shown.
     */
    private void beginApplyPermission() {


        if (permissionApply.isShowDialogEachDayLimit()){
            openWorkService();
        }else {
            permissionApply.showPermissionDialog(getHomeActivity().getSupportFragmentManager(), "尊敬的用户，司机主页需要使用定位数据\n" +
                            "\n为了提供更精准的服务，我们将申请访问您的设备定位权限。将仅用于以下目的：\n\n"+
                            "1. 提供基于位置的订单调度和出车考勤服务。\n"+
                            "2. 优化应用程序的性能和内容展示，储存订单进度信息、异常信息等。\n"+
                            "3. 仅对相关的订单轨迹数据进行记录，以符合相关部门对公务用车订单的抽查。\n\n"+
                            "您随时可以在应用设置中关闭定位权限，或者通过设备设置管理应用权限。\n\n"+
                            "如果您拒绝，我们将无法为您提供基于位置的服务，感谢您的理解与支持，祝您使用愉快！\n"
                    , new View.OnClickListener() {
                        // Both buttons run the same handler, so dismissing the explanation either
                        // way still leads on to the system permission request.
                        @Override
                        public void onClick(View v) {
                            applyLocation();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyLocation();
                        }
                    });
        }

    }


    /**
     * Requests location through the helper. Once any result arrives, it starts the work services
     * whether or not anything was granted, so LocationService and the GPS prompt also run after a
     * refusal.
     */
    private void applyLocation() {
        permissionApply.applyLocationPermission(getHomeActivity(), new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                openWorkService();
            }
        });
    }

    /**
     * Same flow as applyLocation, but for the storage permission.
     */
    private void applyFile() {
        permissionApply.applyFilePermission(this, new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                openWorkService();
            }
        });
    }

    /**
     * Shows the cached position, starts LocationService, prompts for GPS if it is off, and then
     * runs the same service check the watchdog uses. An exception is printed, and the remaining
     * steps are skipped.
     */
    private void openWorkService() {
        try {
            // XclSingleton holds the last TencentLocation under the key "tencentLocation". Until
            // one has been stored this is null, and the label keeps its old text.
            TencentLocation tencentLocation = (TencentLocation) XclSingleton.getInstance().get("tencentLocation");
            if (tencentLocation != null && driverLocation != null) {
                driverLocation.setText("定位：" + tencentLocation.getPoiList().get(0).getName());
            }

            Intent startIntent = new Intent(getApplicationContext(), LocationService.class);
            // Started here unconditionally, before LocationServiceWork checks both services.
            startService(startIntent);
            openGPS();
            LocationServiceWork();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks EsayPermissions for storage, camera and location together using constantRequest. A
     * grant shows a success toast, with a note when only some permissions were granted. A refusal
     * opens a dialog whose positive button leads to the app's permission settings.
     */
    private void requestUnablePermission(Activity mActivity) {
        EsayPermissions.with(this)
                .constantRequest()
                .permission(//需要申请的权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            Config.Toast("获取权限成功");

                        } else {
                            Config.Toast("获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        //引导跳转到设置中去设置权限
                        customDialog = Config.showDialog(HomeActivity.this, "被永久拒绝授权，请手动授予权限\n" +
                                "1.存储读写权限\n" +
                                "2.摄像头权限\n" +
                                "3.定位权限", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                // Only the positive button opens the settings; any other button
                                // just shows a toast.
                                if (arg1 == DialogInterface.BUTTON_POSITIVE) {
                                    EsayPermissions.gotoPermissionSettings(mActivity);
                                } else {
                                    Config.Toast("用户拒绝");
                                }
                            }
                        });
                    }
                });
    }

    /**
     * On Android M and above, the loop sends a system request with code 0 for the whole array each
     * time one of its entries is still denied, and EsayPermissions runs afterwards in every case.
     * Below M, nothing happens.
     */
    protected void getPersimmions(String[] permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String str : permission) {
                if (checkSelfPermission(str) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(permission, 0);
                }
            }
            requestUnablePermission(this);
        }
    }


    /**
     * Only the first result is examined. An empty result array, as after an interrupted request,
     * or a first entry that is not granted leads to showWaringDialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showWaringDialog();
        }
    }

    private void showWaringDialog() {
    }

    /**
     * Requests the page held in i, as a string; the response, not this call, advances i.
     */
    private void geneItems() {
        MessageCenterRequest(i + "");
    }

    /**
     * Prompts the driver to turn on GPS when the gps provider is off and no prompt is already up.
     * custGPS is non-null exactly while a prompt is showing, which stops repeated calls from
     * stacking dialogs.
     */
    public void openGPS() {
        boolean ok = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps");
        if (!ok && custGPS == null) {

            if (custGPS == null) {
                // The positive button opens the system location settings for a result with request
                // code 6.
                custGPS = Config.showDialog(this, "请开启GPS，否则无法接单！", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 6);
                        custGPS.dismiss();
                        // Clearing the field lets a later check show the prompt again.
                        custGPS = null;
                    }
                }, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        custGPS.dismiss();
                        custGPS = null;
                    }
                });
                // Not cancelable, so only the two buttons can close it, and both of them reset
                // custGPS.
                custGPS.setCancelable(false);
            }


        }

    }


    /**
     * Refreshes the dashboard, profile and state each time the screen returns to the front, so
     * changes made on other screens show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getIndexInfo();
        mPresenter.getUserInfo();
        mPresenter.updateState();

        // The recommendation entry is visible only when the stored "ad_push" value is exactly "1";
        // a missing value hides it.
        if ("1".equals(DataHelper.getStringSF(getApplicationContext(), "ad_push"))) {
            tvTuijian.setVisibility(View.VISIBLE);
        } else {
            tvTuijian.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

        // Each call builds a new HUD and overwrites hud, so only the latest one can be dismissed
        // through the field.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
    }

    /**
     * Closes any dialog and HUD still held and interrupts the watchdog thread, which then exits at
     * its next sleep.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) dialog.dismiss();
        if (hud != null) hud.dismiss();
        hud = null;
        if (thread != null) thread.interrupt();
    }

    @Override
    public void hideLoading() {
        // hud is assigned only in showLoading and cleared in onDestroy, so this expects
        // showLoading to have run and onDestroy not to have run yet.
        hud.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only checks, through Preconditions, that the message is non-null.
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent, then starts the intent through UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Publishes the user to XclSingleton and local storage, fills the header and drawer, and
     * rebuilds the shift controls from the schedule status and the stored order type. A null user
     * only updates the version label and clears userInfo, which leaves the start button doing
     * nothing.
     */
    @Override
    public void setUserView(UserInfo user) {
        // Stored even when null, replacing any earlier user under the key "DriverUser".
        XclSingleton.getInstance().put("DriverUser", user);
        tvVersion.setText("畅行司机 v" + Config.getVesion());
        userInfo = user;


        if (user != null) {
            DataHelper.saveDeviceData(this, "SF_KEY_USER_INFOMATION", user);

            tvName.setText(user.getDriverName());
            tvPhone.setText(user.getDriverPhone());
            tvCheck.setText(user.getCompanyName());
            tvPhoneMain.setText(user.getDriverPhone());
            tvCarNum.setText(user.getCarNo());
            // The line label is filled with the driver's name.
            tvLine.setText(user.getDriverName());
            imageLoader.loadImage(this,
                    GlideImageConfig
                            .builder()
                            .imageView(ivFace)
                            .url(user.getDriverPic())
                            .build());
            imageLoader.loadImage(this,
                    GlideImageConfig
                            .builder()
                            .imageView(imFace)
                            .url(user.getDriverPic())
                            .build());
            // Status "0" gets the grey text and ring; every other non-empty status gets orange.
            if (!MethodUtil.isEmpty(user.getScheduleStatus())) {

                if (user.getScheduleStatus().equals("0")) {
                    tvBaoBan.setTextColor(getResources().getColor(R.color.mtitle_gray));
                    vRing.setBackground(getResources().getDrawable(R.drawable.bg_home_gray_ring));
                } else {
                    tvBaoBan.setTextColor(getResources().getColor(R.color.color_orange));
                    vRing.setBackground(getResources().getDrawable(R.drawable.bg_home_org_ring));
                }
                // Unknown codes such as "4" fall back in getScheduleStatu to the same label as
                // "1".
                tvBaoBan.setText(getScheduleStatu(user.getScheduleStatus()));
                String status = user.getScheduleStatus();

                // The accept and refuse handlers are attached again on every call, replacing the
                // previous ones. Accept loads the routes to pick from; refuse asks the driver to
                // confirm ending the shift.
                tvAccept.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        mPresenter.loadLines();
                    }
                });
                tvRefuse.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        customDialog = Config.showDialog(HomeActivity.this, "", "请确认是否收车？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                try {
                                    // stopSchedule is called before the dismiss, so a throw from
                                    // the presenter leaves the confirmation open; the exception is
                                    // swallowed.
                                    mPresenter.stopSchedule();
                                    customDialog.dismiss();
                                } catch (Exception ex) {

                                }
                            }
                        });
                    }
                });

                // Chooses one of three layouts: the single start button, the two-button row
                // llStatus5, or llStatus4 for status "4". A status outside "0" to "4" leaves the
                // views as the previous call set them.
                switch (status) {
                    // Statuses 2 (full) and 3 (departed) share this branch. The button is disabled
                    // and says the shift cannot end while an order is unfinished.
                    case "2"://已满员
                    case "3"://已出发
                        btnStart.setBackground(getResources().getDrawable(R.drawable.bg_4));
                        btnStart.setText("无法收车（当前有未完成订单）");
                        btnStart.setEnabled(false);
                        btnStart.setVisibility(View.VISIBLE);
                        llStatus4.setVisibility(View.GONE);
                        llStatus5.setVisibility(View.GONE);
                        break;
                    // Status 0 (not on shift) enables the button as "start shift"; in
                    // onViewClicked a tap then loads the routes.
                    case "0"://未报班
                        btnStart.setVisibility(View.VISIBLE);
                        btnStart.setBackground(getResources().getDrawable(R.drawable.btn_sure_selector));
                        btnStart.setText("出车上班");
                        btnStart.setEnabled(true);
                        btnStart.setVisibility(View.VISIBLE);
                        llStatus4.setVisibility(View.GONE);
                        llStatus5.setVisibility(View.GONE);
                        break;
                    // Status 1 (on shift) depends on the order type stored in Config.sp. Type "0"
                    // shows the two-button row labelled "accept all orders", type "2" shows it
                    // labelled "intercity orders only", and type "1" shows the end-shift button.
                    // Any other type leaves the views unchanged.
                    case "1"://已报班
                        if (Config.sp.getType().equals("0")) {
                            btnStart.setVisibility(View.GONE);
                            llStatus4.setVisibility(View.GONE);
                            llStatus5.setVisibility(View.VISIBLE);
                            btnAcceptSamecity.setText("接收全部订单");
                            btnAcceptSamecity.setEnabled(true);
                            btnAcceptSamecity.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {

                                    changeStatus();
                                }
                            });
                            btnRefuse2.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    customDialog = Config.showDialog(HomeActivity.this, "", "请确认是否收车？", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            try {
                                                mPresenter.stopSchedule();
                                                customDialog.dismiss();
                                            } catch (Exception ex) {

                                            }
                                        }
                                    });
                                }
                            });
                        } else if (Config.sp.getType().equals("2")) {
                            llStatus4.setVisibility(View.GONE);

                            btnAcceptSamecity.setEnabled(true);

                            llStatus5.setVisibility(View.VISIBLE);
                            btnAcceptSamecity.setText("只接收城际订单");
                            btnStart.setVisibility(View.GONE);
                            btnAcceptSamecity.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    changeStatus();
                                }
                            });

                            btnRefuse2.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    customDialog = Config.showDialog(HomeActivity.this, "", "请确认是否收车？", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            try {
                                                mPresenter.stopSchedule();
                                                customDialog.dismiss();
                                            } catch (Exception ex) {

                                            }
                                        }
                                    });
                                }
                            });

                        } else if (Config.sp.getType().equals("1")) {
                            btnStart.setBackground(getResources().getDrawable(R.drawable.btn_sure_selector));
                            btnStart.setText("收车下班");
                            btnStart.setEnabled(true);
                            btnStart.setVisibility(View.VISIBLE);
                            llStatus4.setVisibility(View.GONE);
                            llStatus5.setVisibility(View.GONE);
                        }

                        break;
                    // Status 4 hides the start button and shows the llStatus4 row instead.
                    case "4":

                        btnStart.setBackground(getResources().getDrawable(R.drawable.btn_sure_selector));
                        btnStart.setVisibility(View.GONE);
                        llStatus4.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            // Pay status "0" reads as management fee unpaid and "1" as paid; any other value
            // leaves the previous text in place.
            if (!MethodUtil.isEmpty(user.getPayStatus())) {
                switch (user.getPayStatus()) {
                    case "0":
                        tvPayStatus.setText("未交管理费");
                        break;
                    case "1":
                        tvPayStatus.setText("已交管理费");
                        break;
                }
            }


        }

    }

    /**
     * Flips the order-reception mode according to the stored order type. With type "2" it sends
     * "0" and relabels the button "accept all orders"; otherwise it sends "1" and relabels it
     * "intercity orders only". The stored type is not changed here; on this screen, only
     * setResultStr calls Config.sp.setType.
     */
    private void changeStatus() {

        if (Config.sp.getType().equals("2")) {

            mPresenter.receiveSameCity("0");
            btnAcceptSamecity.setText("接收全部订单");
        } else {
            mPresenter.receiveSameCity("1");
            btnAcceptSamecity.setText("只接收城际订单");
        }
    }

    /**
     * Maps certification codes 0 to 3 to the labels not certified, pending review, certified and
     * failed; any other code returns the empty string.
     */
    private String getCheckStatu(String statu) {
        String text = "";
        switch (statu) {
            case "0":
                text = "未认证";
                break;
            case "1":
                text = "认证中待审核";
                break;
            case "2":
                text = "已认证";
                break;
            case "3":
                text = "认证失败";
                break;

        }
        return text;
    }

    /**
     * Maps schedule codes 0 to 3 to their labels. Because of the initial value, any other code
     * reads as "on shift".
     */
    private String getScheduleStatu(String statu) {
        String text = "已报班";
        switch (statu) {
            case "0":
                text = "未报班";
                break;
            case "1":
                text = "已报班";
                break;
            case "2":
                text = "已满员";
                break;
            case "3":
                text = "已出发";
                break;

        }
        return text;
    }

    @Override
    public void setAdapter(MessageAdapter adapter) {

    }

    @Override
    public void setIndex(GetIndexRequestModel.DataBean index) {
        this.index = index;


        // Concatenating with "" turns each value into text, whatever its type.
        mainTvCommission.setText(index.getCurMonthMoneyCount() + "");
        mainTvOrder.setText(index.getCurMonthOrderCount() + "");
        mainTvPaidan.setText(index.getCurDispatchOrderCount() + "");

        // Route and time must both be present. If either is null, both stored values become empty
        // strings and the time label is hidden.
        if (index.getLineName() != null && index.getScheduleTime() != null) {
            tvBaobanRoute.setVisibility(View.VISIBLE);
            tvBaobanTime.setVisibility(View.VISIBLE);

            tvBaobanRoute.setText(index.getLineName());
            tvBaobanTime.setText(index.getScheduleTime());

            Config.sp.setbaobanRoute(index.getLineName());
            Config.sp.setbaobanTime(index.getScheduleTime());

        } else {
            // Only the time view is hidden; the route view keeps its visibility but shows empty
            // text.
            tvBaobanTime.setVisibility(View.GONE);
            tvBaobanRoute.setText("");
            tvBaobanTime.setText("");

            Config.sp.setbaobanRoute("");
            Config.sp.setbaobanTime("");
        }


    }

    /**
     * After a shift starts, fetches the profile and dashboard again, so setUserView and setIndex
     * redraw the button and route for the new status.
     */
    @Override
    public void startScheduleSuccess() {
        mPresenter.getUserInfo();
        mPresenter.getIndexInfo();
    }

    /**
     * Non-null while the GPS prompt is showing; openGPS and the start button both check it, so a
     * second prompt is not opened.
     */
    CustomDialog custGPS;
    @BindView(R.id.tv_baoban_route)
    TextView tvBaobanRoute;
    @BindView(R.id.tv_baoban_time)
    TextView tvBaobanTime;
    /**
     * Handle to the route sheet built in showLines.
     */
    BuildBean dialogbuilder;

    /**
     * Makes sure LocationService is running, then offers the routes in a bottom sheet; choosing
     * one starts the shift on that route.
     */
    @Override
    public void showLines(List<Line> lines) {
        if (!isWorked("com.belredor.taxidriver.app.service.LocationService")) {
            intent = new Intent(this, LocationService.class);
            startService(intent);
        }

        if (MethodUtil.isEmpty(lines)) {
            showMessage("暂无路线");
        } else {
            List<TieBean> mainList = new ArrayList<>();
            for (Line line : lines) {
                mainList.add(new TieBean(line.getLineName()));
            }
            dialogbuilder = DialogUIUtils.showSheet(HomeActivity.this, mainList, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                @Override
                public void onItemClick(CharSequence text, int position) {
                    // The sheet lists the routes in the same order as lines, so the tapped
                    // position indexes straight into it. Tapping the third entry, for example,
                    // starts lines.get(2).
                    Line line = lines.get(position);
                    Preconditions.checkNotNull(line);
                    mPresenter.startSchedule(line);

                }

                @Override
                public void onBottomBtnClick() {
                    showMessage("取消");
                }
            }).show();
        }
    }

    /**
     * Handles the current-order reply. A non-zero code shows the server message. Otherwise the
     * order type is broadcast and stored, and then used to choose the next screen.
     */
    @Override
    public void setResultStr(BaseJson<CurrentOrder> model) {


        if (!"0".equals(model.getCode())) {
            Config.Toast(model.getMsg());

        } else {
            String orderType = "";
            CurrentOrder currentOrder = model.getData();
            String type = currentOrder.getType();
            // Posted on EventBus under the tag "HomeActivitystype" and saved as the order type
            // that setUserView and changeStatus read.
            EventBus.getDefault().post(type, "HomeActivitystype");
            Config.sp.setType(type);
            // Type "0" opens the current-order screen.
            if ("0".equals(type)) {
                launchActivity(new Intent(this, CurrentOrderActivity.class));


            }
            // Type "1" opens the detail of the first order. An empty list makes get(0) throw; the
            // exception is caught, and nothing opens.
            if ("1".equals(type)) {
                try {
                    OrderDetailRequest(model.getData().getOrderList().get(0).getOrderId(),
                            model.getData().getOrderList().get(0).getDriverOrderId());

                } catch (Exception e) {
                }

            }
            // Type "2" looks at the first order's own type. No orders gives a "no order assigned
            // yet" toast, order type "1" opens its detail, "0" or "2" opens the current-order
            // screen, and anything else shows the server message. For example, type "2" whose
            // first order has type "1" calls OrderDetailRequest with that order's ids.
            if ("2".equals(type)) {
                orderType = MethodUtil.isEmpty(currentOrder.getOrderList()) ? "" : currentOrder.getOrderList().get(0).getOrderType();
                if (MethodUtil.isEmpty(currentOrder.getOrderList())) {
                    Config.Toast("暂时未分配给您订单");
                } else if ("1".equals(orderType)) {
                    OrderDetailRequest(model.getData().getOrderList().get(0).getOrderId(),
                            model.getData().getOrderList().get(0).getDriverOrderId());
                } else if ("0".equals(orderType) || "2".equals(orderType)) {
                    launchActivity(new Intent(this, CurrentOrderActivity.class));
                } else {
                    Config.Toast(model.getMsg());
                }
            }
        }

    }

    private CustomDialog showLeftCashDialog;

    /**
     * Shows the given cash text in a dialog whose button opens the wallet screen.
     */
    @Override
    public void showLeftCash(String cash) {
        showLeftCashDialog = Config.showDialog(this,
                cash, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(HomeActivity.this, WalletActivity.class));
                        showLeftCashDialog.dismiss();
                    }
                });
    }

    @OnClick({R.id.btn_start, R.id.im_face, R.id.tv_logout, R.id.tv_recommend, R.id.tv_point, R.id.tv_wallet,
            R.id.tv_qrcode, R.id.tv_order, R.id.title_im_Right, R.id.tv_tuijian, R.id.tite_im_left, R.id.tv_schedul,
            R.id.main_ll_order, R.id.main_ll_paidan, R.id.main_ll_commission, R.id.tv_settings, R.id.personalRl, R.id.policy, R.id.regular, R.id.disclaimer})

    public void onViewClicked(View view) {
        // A single handler for all the bound click targets, chosen by view id.
        switch (view.getId()) {
            case R.id.im_face:
                launchActivity(new Intent(this, PersonalActivity.class));
                break;
            case R.id.main_ll_order:
                launchActivity(new Intent(this, MonthOrdersActivity.class));
                break;  //本月任务
            case R.id.main_ll_paidan:
                mPresenter.loadCurrentOrder(customDialog);
                break;
            case R.id.title_im_Right:
                launchActivity(new Intent(this, MessageCenterActivity.class));
                break;
            case R.id.tite_im_left:
                // Opens the side drawer that holds the menu entries.
                drawerLayout.openDrawer(leftDrawer);
                break;
            case R.id.btn_start:
                // The start button first checks GPS the same way openGPS does. Only with GPS on
                // does it look at the user: no user means no action, and an unpaid fee shows a
                // dialog and speaks a reminder. Schedule status "0" then loads routes to start a
                // shift, and any other status asks to confirm ending it.
                boolean ok = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps");
                if (!ok && custGPS == null) {

                    if (custGPS == null) {
                        custGPS = Config.showDialog(this, "请开启GPS，否则无法接单！", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 6);
                                custGPS.dismiss();
                                custGPS = null;
                            }
                        }, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                custGPS.dismiss();
                                custGPS = null;
                            }
                        });
                        custGPS.setCancelable(false);
                    }


                } else {
                    // userInfo arrives asynchronously through setUserView, so a tap before that
                    // leaves the switch with no effect.
                    if (userInfo == null) {
                        break;
                    }
                    if ("0".equals(userInfo.getPayStatus())) {
                        manageDialog = Config.showDialog(HomeActivity.this, "提示", getResources().getString(R.string.nopaymanage), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                manageDialog.dismiss();
                            }
                        });
                        Config.sound("本月尚未缴纳管理费，请缴纳管理费，重新登录后，才能正常出车上班");
                        // Returns so that neither starting nor ending a shift is possible while
                        // the fee is unpaid.
                        return;
                    }
                    if ("0".equals(userInfo.getScheduleStatus())) {

                        mPresenter.loadLines();
                    } else {
                        customDialog = Config.showDialog(HomeActivity.this,
                                "", "请确认是否收车？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            mPresenter.stopSchedule();
                                            customDialog.dismiss();
                                        } catch (Exception ex) {

                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.tv_qrcode:
                launchActivity(new Intent(this, QRCodeOrderActivity.class));

                break;
            case R.id.tv_order:

                // Opens the same screen as the monthly counter, but with isMonthOrder set to
                // "false".
                Intent intent = new Intent(this, MonthOrdersActivity.class);
                intent.putExtra("isMonthOrder", "false");
                startActivity(intent);

                break;
            case R.id.tv_point:
                launchActivity(new Intent(this, IntegralActivity.class));
                break;
            case R.id.tv_recommend:
                launchActivity(new Intent(this, InvitationActivity.class));
                break;
            case R.id.tv_wallet:
                launchActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.tv_tuijian:
                launchActivity(new Intent(this, MessageCenterActivity.class));
                break;
            case R.id.tv_schedul:
                // Starts the schedule screen and also opens the drawer.
                startActivity(new Intent(this, DriverSchedulActivity.class));
                drawerLayout.openDrawer(leftDrawer);
                break;
            case R.id.tv_logout:
                new MaterialDialog.Builder(HomeActivity.this)
                        .title("温馨提示")
                        .content("是否退出登录？")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                try {
                                    // The login flag is cleared before logout. If loginOut throws,
                                    // the flag stays cleared and a failure toast is shown.
                                    Config.sp.setIsLogin(false);
                                    HomePresenter.loginOut(HomeActivity.this);
                                } catch (Exception ex) {
                                    Config.Toast("退出登陆失败");
                                }
                            }
                        })
                        .negativeText("取消")
                        .show();


                break;
            case R.id.tv_settings:
                launchActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.disclaimer:
                // The three document entries open DisclaimerActivityActivity with a url, a title
                // and unNeedAgree set to "1".
                Intent intent2 = new Intent(getHomeActivity(), DisclaimerActivityActivity.class);
                intent2.putExtra("url", "http://img.driver-docs.example/pro/PhotoInApplication/disclaimerDriver.html");
                intent2.putExtra("title", "用户协议(免责声明)");
                intent2.putExtra("unNeedAgree", "1");
                startActivity(intent2);

                break;
            case R.id.personalRl:
                launchActivity(new Intent(this, PersonalActivity.class));
                break;
            case R.id.policy:
                Intent intent3 = new Intent(getHomeActivity(), DisclaimerActivityActivity.class);

                intent3.putExtra("url", "http://img.driver-docs.example/pro/PhotoInApplication/driver.html");
                intent3.putExtra("title", "隐私政策");
                intent3.putExtra("unNeedAgree", "1");
                startActivity(intent3);


                break;
            case R.id.regular:
                Intent intent4 = new Intent(getHomeActivity(), DisclaimerActivityActivity.class);
                intent4.putExtra("url", "http://img.driver-docs.example/pro/PhotoInApplication/regulatory.html");
                intent4.putExtra("title", "规章制度");
                intent4.putExtra("unNeedAgree", "1");
                startActivity(intent4);
                break;
        }
    }

    /**
     * Only request code 100 with RESULT_OK is handled: the chosen Line comes back as a
     * Serializable extra and starts the shift. Other codes, such as 6 from the GPS settings, fall
     * through.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 100) {
            Line line = (Line) data.getSerializableExtra("line");
            Preconditions.checkNotNull(line);
            mPresenter.startSchedule(line);
        }
    }


    /**
     * Stops both the refresh and the load-more indicators and stamps the list header with the
     * current time in the pattern shown below.
     */
    private void onLoad() {
        if (mListView != null) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            Date d = new Date(System.currentTimeMillis());
            SimpleDateFormat sd = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
            String time = sd.format(d);

            mListView.setRefreshTime(time);

        }
    }

    public void isShowFoot() {
        // Always hides the empty-state label.
        tvNoData.setVisibility(View.GONE);

    }

    /**
     * After 2 seconds, empties the list, resets the page to 1, requests page 1 again, binds a
     * fresh adapter and refreshes the dashboard and profile. The page request is asynchronous, so
     * the new adapter first gets the empty list and the reply fills it later through the
     * mainAdapter field.
     */
    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                orderlist.clear();
                i = 1;
                geneItems();
                mainAdapter = new MessageCenterAdapter(HomeActivity.this);

                if (orderlist != null) {
                    mainAdapter.setDatas(orderlist);
                }
                mListView.setAdapter(mainAdapter);
                onLoad();
                mPresenter.getIndexInfo();
                mPresenter.getUserInfo();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // After 2 seconds, requests the next page. The notifyDataSetChanged here runs before that
        // reply arrives, and the reply calls setDatas itself.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                geneItems();
                mainAdapter.notifyDataSetChanged();
                onLoad();
            }
        }, 2000);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * EventBus subscriber for the "location" tag; shows the name of the first nearby place in each
     * new location.
     */
    @Subscriber(tag = "location")
    public void location(TencentLocation tencentLocation) {

        driverLocation.setText("定位：" + tencentLocation.getPoiList().get(0).getName());

    }

    /**
     * Returns true when a running service has exactly this class name. Every listed name is logged
     * on each call.
     */
    private boolean isWorked(String className) {
        //返回指定的服务看他是否还在运行
        ActivityManager myManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 1000 entries.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>)
                myManager.getRunningServices(1000);
        for (int i = 0; i < runningService.size(); i++) {
            Mlog.e(runningService.get(i).service.getClassName().toString());
            if (runningService.get(i).service.getClassName().toString().equals(className)) {
                return true;
            }
        }
        Mlog.e("mapservice服务刷新了" + className);
        return false;
    }


    /**
     * Fetches one page of ten messages and appends the unread ones, those with status "0", to
     * orderlist. The page counter advances only when the code is "0". Example: with i = 2, a page
     * with statuses 1, 0, 0 adds two messages and i becomes 3.
     */
    public void MessageCenterRequest(String pageNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "get_message_list");
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");

        new UrlTask().allTask(map, 1,
                new UrlTask.CallBack() {

                    @Override
                    public void callBackSucess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = (String) jsonObject.get("code");
                            // Only code "0" counts as success; any other code shows a "no more
                            // messages" toast.
                            if ("0".equals(code)) {
                                MessageCenterRequestModel model = Config.gson.fromJson(s, MessageCenterRequestModel.class);
                                if (model != null && model.getData() != null) {
                                    if (model.getData().getMessageList() != null) {
                                        for (int i = 0; i < model.getData().getMessageList().size(); i++) {
                                            MessageCenterRequestModel.DataBean.MessageListBean messageListBean = model.getData().getMessageList().get(i);
                                            if (messageListBean.getStatus().equals("0"))
                                                orderlist.add(messageListBean);
                                        }
                                    }
                                }

                                //没有未读消息时显示第一条
                                if (orderlist.size() == 0 && model != null && model.getData() != null
                                        && !MethodUtil.isEmpty(model.getData().getMessageList()))
                                    orderlist.add(model.getData().getMessageList().get(0));
                                // The data is rebound even when the page added nothing.
                                mainAdapter.setDatas(orderlist);
                                // The loop counter is out of scope at this point, so this advances
                                // the activity's page field.
                                i++;

                            } else {
                                Config.Toast("无更多消息");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void callBackError(String s) {
                        Mlog.e("请求当月订单列表失败：" + s);
                    }
                });
    }

    /**
     * Opens one message. It shows the HUD and fetches the message detail; on success it removes
     * the message from the list and opens MessageWebActivity with its title and content. The HUD
     * is dismissed on both success and error.
     */
    public void MessageCenterDetailRequest(final String messageId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "get_message_detail");
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("messageId", messageId);
        showLoading();
        new UrlTask().allTask(map, 1,
                new UrlTask.CallBack() {

                    @Override
                    public void callBackSucess(String s) {

                        if (hud != null) hud.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = (String) jsonObject.get("code");
                            if ("0".equals(code)) {
                                // Removes only the first entry with this id, then rebinds the
                                // adapter so the list redraws without it.
                                for (int i = 0; i < orderlist.size(); i++) {
                                    if (orderlist.get(i).getId().equals(messageId)) {
                                        orderlist.remove(i);
                                        mainAdapter.setDatas(orderlist);
                                        mListView.setAdapter(mainAdapter);
                                        mainAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                                MessageDetailRequestModel model = Config.gson.fromJson(s, MessageDetailRequestModel.class);

                                String content = model.getData().getMessageDetail().getContent();
                                String title = model.getData().getMessageDetail().getTitle();

                                HomeActivity.this.startActivity(new Intent(HomeActivity.this,
                                        MessageWebActivity.class)
                                        .putExtra("content", content).putExtra("title", title));


                            } else {
                                Config.Toast("无更多消息");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void callBackError(String s) {
                        if (hud != null) hud.dismiss();
                        Mlog.e("请求当月订单列表失败：" + s);
                    }
                });
    }

    /**
     * The parameters are mapped crosswise: id is sent as orderId and orderId as driverOrderId,
     * which matches setResultStr passing getOrderId() first and getDriverOrderId() second. On
     * success, the parsed detail travels as a Serializable in a Bundle to SameCityOrderActivity.
     */
    public void OrderDetailRequest(String id, String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "get_order_detail");
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("driverOrderId", orderId);
        map.put("orderId", id);
        new UrlTask().allTask(map, 1,
                new UrlTask.CallBack() {

                    @Override
                    public void callBackSucess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = (String) jsonObject.get("code");
                            String msg = (String) jsonObject.get("msg");
                            if ("0".equals(code)) {
                                OrderDetailRequestModel model = Config.gson.fromJson(s, OrderDetailRequestModel.class);
                                Intent intent = new Intent(HomeActivity.this, SameCityOrderActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("model", model);
                                intent.putExtras(mBundle);
                                startActivity(intent);
                            } else {
                                Config.Toast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void callBackError(String s) {
                        Mlog.e(s);
                    }
                });
    }

    /**
     * Sends the app-version query with the stored appId; failures are logged.
     */
    public void UpdateRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "oAuth_getAppVersion");
        map.put("appId", Config.sp.getAppId());
        new UrlTask().allTask(map, 1,
                new UrlTask.CallBack() {
                    @Override
                    public void callBackSucess(String s) {
                    }

                    @Override
                    public void callBackError(String s) {
                        Mlog.e("请求当月订单列表失败：" + s);
                    }
                });
    }

    /**
     * Returns this activity typed as a FragmentActivity, so the anonymous classes inside can reach
     * the activity and its support fragment manager.
     */
    private FragmentActivity getHomeActivity() {
        return this;
    }

    @Nullable
    @Override
    public View getEmptyDataView() {
        return null;
    }

    @Nullable
    @Override
    public View getErrorView() {
        return null;
    }

}
