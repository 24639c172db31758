/*
 * Shows one taxi order to the driver and lets the driver act on it according to its status.
 * initData reads the Seat extra and asks the injected presenter to load the order. The presenter
 * answers through setResult, which shows the order details, sets which buttons are visible for the
 * order status, draws start and end markers and a driving route, and can open the remark dialog.
 * onViewClicked then sends the driver's actions (accept, extra fees, price reset, delivery) back
 * to the presenter or to DeeliveryRequest. The map view and the app-indexing client follow the
 * activity lifecycle callbacks below.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.CommonUtil;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.app.utils.ProgressUtil;
import com.belredor.taxidriver.di.component.DaggerPassengerComponent;
import com.belredor.taxidriver.di.module.PassengerModule;
import com.belredor.taxidriver.mvp.contract.PassengerContract;
import com.belredor.taxidriver.mvp.model.entity.Passenger;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.presenter.PassengerPresenter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.NavigationDialog;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.RemarkDialog;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.SelectMapDialog;
import com.belredor.taxidriver.volley.UrlTask;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PassengerActivity extends BaseActivity<PassengerPresenter> implements PassengerContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    @BindView(R.id.btn_user_break)
    Button btUserBreak;
    /**
     * Null until the presenter's first setResult call. The reset and remark paths check for null,
     * but the accept dialog reads its driver order id directly.
     */
    Passenger passenger;
    @BindView(R.id.mapview)
    MapView mapview;

    @BindView(R.id.tv_start_addr)
    TextView tvStartAddr;
    @BindView(R.id.tv_end_addr)
    TextView tvEndAddr;
    @BindView(R.id.tv_trip_type)
    TextView tvTripType;           //车型
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_pay_channel)
    TextView tvPayChannel;
    @BindView(R.id.hight_speed)
    CheckBox hightSpeed;                                                   //高速费
    @BindView(R.id.ll_hight_speed)
    LinearLayout llHightSpeed;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_orign_type)
    TextView tvOrignType;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.over_cover)
    CheckBox overCover;                                              //超距费
    @BindView(R.id.btn_delivery)
    Button btDelivery;
    @BindView(R.id.tv_hight_speed_cost)
    TextView tvHightSpeedCost;
    @BindView(R.id.tv_over_cover_cost)
    TextView tvOverCoverCost;
    @BindView(R.id.price_contruct)
    TextView contruct;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.bt_remark)
    Button btRemark;
    @BindView(R.id.ly_contruct)
    LinearLayout lyContruct;       //包含高速费和超距费的布局，当有这两项的时候才会显示
    @BindView(R.id.ly_breaks)
    LinearLayout lyBreaks;         //当有该费用的时候才会显示
    @BindView(R.id.tv_breaks)
    TextView tvBreaks;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.set_price)
    Button setPrice;

    @BindView(R.id.rl_navigation)
    RelativeLayout rlNavigation;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.change_price)
    EditText changePrice;//改价
    @BindView(R.id.change_price1)
    EditText changePrice1;//改价
    @BindView(R.id.price_submit)
    Button priceSubmit;//确认
    /**
     * Worked out again on each price_submit click. It is true only if every checked fee box holds
     * an amount of at least 0.01.
     */
    private Boolean enableSubmit;
    /**
     * Raw text of a validated highway fee, or null when that box is unchecked or its amount was
     * rejected on the last submit.
     */
    private String hightSpeedPrice;
    private String overCoverPrice;
    /**
     * Written by getMacth and read right after it by the two fee-field text watchers, which share
     * this flag.
     */
    private Boolean enable;
    @BindView(R.id.rl_call_passenger)
    RelativeLayout rlCallPassenger;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.ll_over_cover)
    LinearLayout llOverCover;
    private MaterialDialog materialDialog;
    private KProgressHUD hud;
    Seat seat;
    public CustomDialog customDialog;
    private GoogleApiClient client;
    private AlertDialog.Builder builder = null;
    private AlertDialog alert = null;
    /**
     * Replaced in initData by the "status" intent extra. setResult switches on it to choose which
     * action buttons appear, and the phone click reads it too.
     */
    public String orderStatus = "0"; // 订单状态
    public String channel = null; //订单渠道(0来电下单 1微信下单 2APP下单 4录单系统下单)
    /**
     * Set only after both start coordinates parse in setResult. The navigation dialog checks for
     * null, so with a bad or missing coordinate its buttons do nothing.
     */
    public LatLng statLatLan = null;// 起点坐标
    public LatLng endLatLan = null;//终点坐标
    public String startName = "";//起点名称
    public String endName = "";//终点名称
    /**
     * Kept in a field so showSelectMapDialog can dismiss the navigation dialog before it opens the
     * map-app chooser.
     */
    NavigationDialog dialog = null;//导航
    @BindView(R.id.reset)
    Button resetButton;
    /**
     * Copied from the Seat in initData. It picks the payment prompt on accept, decides whether the
     * highway-fee box is enabled, and decides when the delivery button appears.
     */
    String OrderChannel = "";//订单渠道

    /**
     * Builds the Dagger component with this activity as the contract view. inject fills
     * mPresenter, which initData and every click handler depend on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPassengerComponent
                .builder()
                .appComponent(appComponent)
                .passengerModule(new PassengerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_passenger;
    }

    /**
     * Needs a Serializable "seat" extra that holds the order and driver order ids. tencentMap is
     * set before load is called, because setResult draws markers and the route on it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("乘客信息");
        seat = Preconditions.checkNotNull((Seat) Preconditions.checkNotNull(getIntent()).getSerializableExtra("seat"));
        if (seat != null) {
            OrderChannel = seat.getOrderChannel();
        }
        tencentMap = mapview.getMap();
        mPresenter.load(seat.getOrderId(), seat.getDriverOrderId());
        orderStatus = getIntent().getStringExtra("status");
    }

    /**
     * Sets enable when the text is a non-negative amount with no leading zeros and at most two
     * decimals. For example "12.5", "0.05" and "7." match, while "012", "1.234" and "-3" do not.
     */
    private void getMacth(String price) {
        boolean matches = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$").matcher(price).matches();
        if (matches) {
            enable = true;
        } else {
            enable = false;
        }
    }

    /**
     * A new HUD is made on each call, so hideLoading only dismisses the most recent one.
     */
    @Override
    public void showLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
    }

    @Override
    public void hideLoading() {
        hud.dismiss();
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

    /**
     * Single handler for every bound clickable view. s holds the spoken and shown payment prompt
     * used by the accept branch.
     */
    @OnClick({R.id.rl_price, R.id.reset, R.id.bt_remark, R.id.over_cover, R.id.iv_refresh, R.id.hight_speed, R.id.btn_accept, R.id.btn_user_break, R.id.btn_refuse, R.id.btn_delivery, R.id.price_submit, R.id.set_price, R.id.rl_navigation})
    public void onViewClicked(View view) {
        String s = "";
        switch (view.getId()) {
            // Opens a dialog with "go to start" and "go to end" choices. Each choice goes to the
            // map-app chooser, but only once setResult has parsed that coordinate.
            case R.id.rl_navigation:
                dialog = new NavigationDialog(PassengerActivity.this, R.style.transparentFrameWindowStyle);
                dialog.SetGoStartClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (statLatLan != null) {
                            showSelectMapDialog(statLatLan, startName);
                        }
                    }
                });
                dialog.SetGoEndClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (endLatLan != null) {
                            showSelectMapDialog(endLatLan, endName);
                        }
                    }
                });
                dialog.show();
                break;
            // Asks for a cash-payment confirmation first. Only the dialog's confirm callback sends
            // the completion request, and any exception it throws is only logged.
            case R.id.btn_delivery:
                customDialog = Config.showDialog(PassengerActivity.this, "",
                        "该订单需现金付款，请提醒乘客付款，确认收款后完成送达", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                try {
                                    DeeliveryRequest(seat.getOrderId(), seat.getDriverOrderId());
                                } catch (Exception e) {
                                    Mlog.e("确认送达到出问题了");
                                }
                            }
                        });
                break;
            // Checking the box opens the highway-fee field and the submit button. Unchecking it
            // locks the field, and the submit button is disabled only when neither fee box remains
            // checked.
            case R.id.hight_speed:
                if (hightSpeed.isChecked()) {
                    changePrice.setEnabled(true);
                    priceSubmit.setEnabled(true);
                    changePrice.setHint("请输入高速费用");
                } else {
                    changePrice.setEnabled(false);
                    changePrice.setHint("点击选择框填写【高速费】");
                }
                if (hightSpeed.isChecked() || overCover.isChecked()) {
                } else {
                    priceSubmit.setEnabled(false);
                }
                break;
            // Works like the highway branch but for the distance-fee field changePrice1. Submit
            // stays enabled while either box is checked.
            case R.id.over_cover:
                if (overCover.isChecked()) {
                    priceSubmit.setEnabled(true);
                    changePrice1.setEnabled(true);
                    changePrice1.setHint("请输入超距费用");
                } else {
                    changePrice1.setEnabled(false);
                    changePrice1.setHint("点击选择框填写【超距费】");
                }
                if (hightSpeed.isChecked() || overCover.isChecked()) {
                } else {
                    priceSubmit.setEnabled(false);
                }

                break;
            // The prompt text depends on the order channel: "0" and "4" tell the driver to ask for
            // a QR-code payment, and "1" and "2" for online payment. Any other channel leaves s
            // empty, so an empty string is spoken and shown.
            case R.id.btn_accept:
                //按订单渠道提示司机的付款方式
                if ("0".equals(OrderChannel)) {
                    s = "该用户为来电下单，请提醒客户用【订单二维码】支付";
                } else if ("1".equals(OrderChannel)) {
                    s = "该用户为微信下单，请提醒客户线上付款";
                } else if ("2".equals(OrderChannel)) {
                    s = "该用户为APP下单，请提醒客户线上付款";
                } else if ("4".equals(OrderChannel)) {
                    s = "该用户为录单系统下单，请提醒客户用【订单二维码】支付";
                }
                Config.sound(s);
                customDialog = Config.showDialog(PassengerActivity.this, "是否确认接受该订单？", s,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Accepts with an empty reason. The driver order id comes from the
                                // loaded Passenger, not from the Seat.
                                mPresenter.acceptOrRefuse(true, seat.getOrderId(), passenger.getDriverOrderId(), "");
                            }
                        });

                break;
            // Both the user-break screen and the refuse-reason screen get the same Seat extra so
            // they can act on this order.
            case R.id.btn_user_break:
                Intent intent1 = new Intent(PassengerActivity.this, UserBreakActivity.class);
                Preconditions.checkNotNull(intent1);
                intent1.putExtra("seat", seat);
                UiUtils.startActivity(intent1);
                break;
            case R.id.btn_refuse:
                Intent intent = new Intent(PassengerActivity.this, RefuseReasonActivity.class);
                Preconditions.checkNotNull(intent);
                intent.putExtra("seat", seat);
                UiUtils.startActivity(intent);
                break;
            // Each checked fee field is checked again here. Text that is empty, cannot be parsed,
            // or is below 0.0099999 is treated as "0" and rejected. For example "abc" and "0.005"
            // both become "0", so the field is cleared and shows an invalid-amount hint, while
            // "15" is accepted as the price.
            case R.id.price_submit:
                enableSubmit = false;
                hightSpeedPrice = null;
                overCoverPrice = null;
                if (hightSpeed.isChecked()) {
                    String text = changePrice.getText().toString();
                    //判断价格
                    try {
                        if (new BigDecimal(text).compareTo(new BigDecimal(0.0099999)) == -1) {

                            text = "0";
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        text = "0";
                    }
                    if (!text.isEmpty() && !text.equals("0")) {
                        enableSubmit = true;
                        hightSpeedPrice = changePrice.getText().toString();
                    } else {
                        enableSubmit = false;
                        changePrice.setText("");
                        changePrice.setHint("无效金额,请重新输入");
                    }

                }
                if (overCover.isChecked()) {
                    String text = changePrice1.getText().toString();
                    //判断金额
                    try {
                        if (new BigDecimal(text).compareTo(new BigDecimal(0.0099999)) == -1) {
                            text = "0";
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        text = "0";
                    }
                    if (!text.isEmpty() && !text.equals("0")) {
                        // The distance fee only allows submit if the highway box is unchecked or
                        // its amount was already accepted. A bad highway amount therefore blocks a
                        // good distance amount.
                        enableSubmit = !hightSpeed.isChecked() || hightSpeedPrice != null;
                        overCoverPrice = changePrice1.getText().toString();
                    } else {
                        enableSubmit = false;
                        changePrice1.setText("");
                        changePrice1.setHint("无效金额,请重新输入");
                    }

                }
                // At most one presenter call is made: both fees together, highway only (user
                // price), or distance only (driver price). When neither box is checked
                // enableSubmit stays false and the toast appears.
                if (enableSubmit) {
                    if (hightSpeed.isChecked() && overCover.isChecked()) {
                        mPresenter.modifyAllPrice(seat.getOrderId(), overCoverPrice, hightSpeedPrice);
                    }

                    if (hightSpeed.isChecked() && !overCover.isChecked()) {
                        mPresenter.modifyUserPrice(seat.getOrderId(), hightSpeedPrice, false);
                    }
                    if (overCover.isChecked() && !hightSpeed.isChecked()) {
                        mPresenter.modifyDriverPrice(seat.getOrderId(), overCoverPrice);
                    }
                } else {
                    Config.Toast("您未输入金额或勾选确认框！");
                }


                break;
            // Reopens the fee panel hidden by setPrice, clears both inputs and reloads the order
            // so the shown prices are current.
            case R.id.set_price:
                rlPrice.setVisibility(View.VISIBLE);
                setPrice.setVisibility(View.GONE);
                changePrice.setText("");
                changePrice1.setText("");
                mPresenter.load(seat.getOrderId(), seat.getDriverOrderId());
                break;
            case R.id.bt_remark:
                showRemarkDialog();
                break;
            case R.id.iv_refresh:
                mPresenter.refreshNative(seat.getDriverOrderId(), seat.getOrderId());
                break;
            // The same null test as the reset button colour in setResult, so a grey button only
            // gives a toast and speech. With a raise price on record, a confirm dialog calls
            // resetPrice for both the passenger's and the driver's raises.
            case R.id.reset:
                if (passenger == null || (passenger.getUserRaisePrice() == null && passenger.getDriverRaisePrice() == null)) {
                    Config.Toast("当前没有加价记录，无法重置！");
                    Config.sound("当前没有加价记录，无法重置！");
                } else {
                    builder = new AlertDialog.Builder(PassengerActivity.this);
                    Config.sound("将重置乘客端和司机端所提交的加价");
                    alert = builder.setTitle("重置订单价格").setMessage("重置乘客端和司机端所提交的加价")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    mPresenter.resetPrice(seat.getOrderId(), seat.getDriverOrderId());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    alert.dismiss();
                                }
                            }).create(); // 创建对话框
                    alert.show(); // 显示对话框
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameters shadow the endLatLan and startName fields, so the coordinate and name used
     * are the ones chosen in the navigation dialog. Each button passes them to the matching Config
     * intent helper.
     */
    private void showSelectMapDialog(LatLng endLatLan, String startName) {
        if (dialog != null) {
            dialog.dismiss();
        }
        SelectMapDialog selectMapDialog = new SelectMapDialog(this, R.style.transparentFrameWindowStyle);
        selectMapDialog.SetBaiduClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endLatLan != null) {
                    Config.IntentBaidu(PassengerActivity.this, endLatLan, startName);
                }
            }
        });
        selectMapDialog.SetGaoDeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.IntentGaoDe(PassengerActivity.this, endLatLan, startName);
            }
        });
        selectMapDialog.show();
    }

    /**
     * Called by the presenter with the loaded order. It fills all views, stores the order for the
     * click handlers and starts route planning.
     */
    @Override
    public void setResult(Passenger passenger) {
        // Only phone-order and entry-system channels ("0", "4") turn the highway box on here. The
        // hint then follows whatever enabled state the box ends up with.
        if ("0".equals(OrderChannel) || "4".equals(OrderChannel)) {
            hightSpeed.setEnabled(true);
        }
        if (!hightSpeed.isEnabled()) {
            changePrice.setHint("本单由乘客加价");
        } else {
            changePrice.setHint("点击选框增加高速费");
        }
        // A grey reset button means no raise price is on record, red means at least one. This is
        // the same test the reset click uses.
        if (passenger.getUserRaisePrice() == null && passenger.getDriverRaisePrice() == null) {
            resetButton.setBackgroundColor(Color.GRAY);
        } else {
            resetButton.setBackgroundColor(Color.RED);
        }
        // Stored before the status switch and the listeners, so later clicks see the new order.
        this.passenger = passenger;
        // Each status shows its own set of buttons. "2" shows accept and refuse, "3" shows the
        // phone and user-break buttons, "8" shows refresh and shows delivery only for channels "0"
        // and "4", and any other status hides all four action buttons.
        switch (orderStatus) {
            case "1":
                ivRefresh.setVisibility(View.GONE);
                btnAccept.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                btUserBreak.setVisibility(View.GONE);
                btDelivery.setVisibility(View.GONE);
                rlNavigation.setVisibility(View.VISIBLE);
                break;
            case "2":
                ivRefresh.setVisibility(View.GONE);
                ivPhone.setVisibility(View.GONE);//司机拨打乘客电话
                btnAccept.setVisibility(View.VISIBLE);
                btnRefuse.setVisibility(View.VISIBLE);
                btUserBreak.setVisibility(View.GONE);
                btDelivery.setVisibility(View.GONE);
                rlNavigation.setVisibility(View.VISIBLE);
                break;
            case "3":
                ivRefresh.setVisibility(View.GONE);
                ivPhone.setVisibility(View.VISIBLE);//司机拨打乘客电话
                btnAccept.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                btUserBreak.setVisibility(View.VISIBLE);
                btDelivery.setVisibility(View.GONE);
                rlNavigation.setVisibility(View.VISIBLE);
                break;
            // For status "7" the phone click does nothing (see the phone listener below). The
            // delivery button and fee panel show only when the channel is set, is not "0", and the
            // pay status text reads unpaid. Otherwise the fee rows show the stored raise prices,
            // with "0.00" in place of null.
            case "7":
                ivRefresh.setVisibility(View.GONE);
                ivPhone.setImageResource(R.drawable.ico_phone_g);//司机拨打乘客电话
                btnAccept.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                btUserBreak.setVisibility(View.GONE);
                rlPrice.setVisibility(View.GONE);
                rlNavigation.setVisibility(View.GONE);
                Log.e(TAG, "driverjijian: " + OrderChannel);
                if (OrderChannel != null && !"0".equals(OrderChannel) && "未支付".equals(CommonUtil.getOrderPayStatus(passenger.getOrderPayStatus()))) {
                    Log.e(TAG, "driverjijian: true" + CommonUtil.getOrderPayStatus(passenger.getOrderPayStatus()));
                    btDelivery.setVisibility(View.VISIBLE);
                    hightSpeed.setEnabled(true);
                    rlPrice.setVisibility(View.VISIBLE);
                } else {
                    Log.e(TAG, "driverjijian: false" + CommonUtil.getOrderPayStatus(passenger.getOrderPayStatus()));
                    llHightSpeed.setVisibility(View.VISIBLE);
                    llOverCover.setVisibility(View.VISIBLE);
                    String userRaisePrice = passenger.getUserRaisePrice();
                    String driverRaisePrice = passenger.getDriverRaisePrice();
                    if (userRaisePrice == null) {
                        tvHightSpeedCost.setText("0.00");
                    } else {
                        tvHightSpeedCost.setText(userRaisePrice);
                    }
                    if (driverRaisePrice == null) {
                        tvOverCoverCost.setText("0.00");
                    } else {
                        tvOverCoverCost.setText(driverRaisePrice);
                    }


                    btDelivery.setVisibility(View.GONE);
                }
                break;
            case "8":
                ivRefresh.setVisibility(View.VISIBLE);
                if (OrderChannel != null && ("0".equals(OrderChannel) || "4".equals(OrderChannel))) {
                    btDelivery.setVisibility(View.VISIBLE);
                } else {
                    btDelivery.setVisibility(View.GONE);
                }
                rlPrice.setVisibility(View.VISIBLE);
                btnAccept.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                btUserBreak.setVisibility(View.GONE);
                rlNavigation.setVisibility(View.VISIBLE);
                break;
            default:
                btnAccept.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                btUserBreak.setVisibility(View.GONE);
                btDelivery.setVisibility(View.GONE);
                break;
        }
        // Checks each edit as it is typed. A rejected value is cleared, and that setText("") runs
        // afterTextChanged again with empty text, which the isEmpty return stops before a second
        // check.
        changePrice1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enable = false;
                String price = s.toString();
                if (price.isEmpty()) {
                    return;
                }
                getMacth(price);
                if (!enable) {
                    changePrice1.setText("");
                    changePrice1.setHint("无效金额,请重新输入");
                }
            }
        });
        changePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enable = false;
                String price = s.toString();
                if (price.isEmpty()) {
                    return;
                }
                getMacth(price);
                if (!enable) {
                    changePrice.setText("");
                    changePrice.setHint("无效金额,请重新输入");
                }
            }
        });
        // The price breakdown appears only when a real price exists. For example, a user raise of
        // "20" and a driver raise of "5" produce "含高速费20元  含超距费5元  ", and the breaks row is shown
        // only when a breaks price is present.
        if (passenger.getRealPrice() == null) {
            lyContruct.setVisibility(View.GONE);
        } else {
            StringBuffer buffer = new StringBuffer();
            if (passenger.getUserRaisePrice() != null) {
                lyContruct.setVisibility(View.VISIBLE);
                buffer.append("含高速费" + passenger.getUserRaisePrice() + "元  ");
            }
            if (passenger.getDriverRaisePrice() != null) {
                lyContruct.setVisibility(View.VISIBLE);
                buffer.append("含超距费" + passenger.getDriverRaisePrice() + "元  ");
            }
            if (passenger.getBreaksPrice() != null) {
                lyBreaks.setVisibility(View.VISIBLE);
                tvBreaks.setText(passenger.getBreaksPrice());
            } else {
                lyBreaks.setVisibility(View.GONE);
                tvBreaks.setText(passenger.getBreaksPrice());
            }

            contruct.setText(buffer);
        }
        tvStartAddr.setText(passenger.getStartLocation());
        tvEndAddr.setText(passenger.getEndLocation());
        tvTime.setText(passenger.getStartTime());
        tvTripType.setText(CommonUtil.getOrderTripType(passenger.getOrderTripType()));
        // The quantity is followed by a unit word that depends on the trip type.
        tvNum.setText(passenger.getQuantity() + CommonUtil.getOrderTripTypeStr(passenger.getOrderTripType()));
        priceTv.setText(passenger.getRealPrice() + "");
        // Order type "1" shows the base price, and every other type shows the real price.
        // getOrderType must not be null here.
        if (passenger.getOrderType().equals("1")) {
            tvCost.setText(passenger.getPrice() + "");
        } else {
            tvCost.setText(passenger.getRealPrice() + "");
        }
        tvState.setText(CommonUtil.getOrderStatus(passenger.getOrderStatus()));
        tvPayState.setText(CommonUtil.getOrderPayStatus(passenger.getOrderPayStatus()));
        // When the order is paid, the pay channel is added in full-width parentheses after the
        // status text.
        if ("已支付".equals(CommonUtil.getOrderPayStatus(passenger.getOrderPayStatus()))) {
            tvPayState.setText(CommonUtil.getOrderPayStatus(passenger.getOrderPayStatus()) + "（" + CommonUtil.getOrderPayChannel(passenger.getOrderPayChannel()) + "）");
        }
        tvOrignType.setText(CommonUtil.getOrderOrignStatus(passenger.getOrderChannel()));
        tvName.setText(passenger.getRiderName());
        startName = passenger.getStartLocation();
        endName = passenger.getEndLocation();
        tvEndAddr.setText(passenger.getEndLocation());
        tvStartAddr.setText(passenger.getStartLocation());
        channel = passenger.getOrderChannel();
        // Because && binds tighter than ||, the remark dialog opens on its own when there is a
        // non-empty flight number, any receiver name or phone, or a non-empty remark.
        if (passenger.getFlightNo() != null && !"".equals(passenger.getFlightNo()) ||
                passenger.getReceiverName() != null || passenger.getReceiverPhone() != null || passenger.getRemark() != null && !"".equals(passenger.getRemark())) {
            showRemarkDialog();
        }
        // The number is read from the stored Passenger when the click happens. The call starts
        // only after the confirm button in the prompt dialog.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"7".equals(orderStatus)) {

                    final CustomDialog.Builder builder = new CustomDialog.Builder(PassengerActivity.this);
                    builder.setTitle(R.string.prompt);
                    final String phone = passenger.getRiderPhone();
                    builder.setMessage("即将呼叫  " + phone);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Config.CallPhone(phone, PassengerActivity.this);
                        }
                    });

                    builder.setNegativeButton(R.string.cancel, null);
                    builder.create().show();
                }
            }
        });
        // Server status "1" disables refuse and "0" enables accept, on top of the visibility set
        // by the intent status.
        if ("1".equals(passenger.getOrderStatus())) {
            btnRefuse.setEnabled(false);
        }
        if ("0".equals(passenger.getOrderStatus())) {
            btnAccept.setEnabled(true);
        }
        TencentSearch search = new TencentSearch(PassengerActivity.this);
        try {
            // Double.parseDouble throws on a null or non-numeric coordinate. The catch below then
            // skips the markers and the route, and statLatLan and endLatLan stay null, so the
            // navigation buttons do nothing.
            double fsLat = Double.parseDouble(passenger.getStartLat());
            double fsLng = Double.parseDouble(passenger.getStartLng());
            double feLat = Double.parseDouble(passenger.getEndLat());
            double feLng = Double.parseDouble(passenger.getEndLng());
            DrivingParam param = new DrivingParam();
            param.from(new LatLng(fsLat, fsLng)); //起点
            param.to(new LatLng(feLat, feLng));  ///终点
            statLatLan = new LatLng(fsLat, fsLng);
            endLatLan = new LatLng(feLat, feLng);
            // Clearing first means a reload from set_price redraws the markers and route instead
            // of stacking them.
            tencentMap.clear();
            tencentMap.addMarker(new MarkerOptions()
                    .position(new LatLng(feLat, feLng))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_end)));
            tencentMap.addMarker(new MarkerOptions()
                    .position(new LatLng(fsLat, fsLng))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_start))
                    .draggable(false));
            // Plans the shortest-distance driving route between the two parsed points. The result
            // arrives later in the listener.
            param.policy(RoutePlanningParam.DrivingPolicy.LEAST_DISTANCE);
            search.getRoutePlan(param, new HttpResponseListener<BaseObject>() {
                @Override
                public void onSuccess(int i, BaseObject baseObject) {
                    // Only the first returned route is drawn, as a blue 10px polyline. The camera
                    // is then fitted between that route's first and last points.
                    if (baseObject == null) {
                        return;
                    }
                    List<DrivingResultObject.Route> routes = ((DrivingResultObject) baseObject).result.routes;
                    if (!MethodUtil.isEmpty(routes)) {
                        DrivingResultObject.Route route = routes.get(0);
                        List<LatLng> latLngList = getLatLngs(route.polyline);
                        PolylineOptions polylineOptions = new PolylineOptions()
                                .addAll(latLngList)
                                .color(Color.parseColor("#58A1E9"))
                                .width(10f);
                        tencentMap.addPolyline(polylineOptions);
                        move2RectMap(latLngList.get(0), latLngList.get(latLngList.size() - 1), null, 10);
                    }
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    // A failed route search is only logged. The markers stay and no line is drawn.
                    LogUtils.debugInfo(throwable.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When center is null, the midpoint of the two points is used. For example, (30.0, 120.0) and
     * (30.2, 120.4) give (30.1, 120.2). The bounds animation is issued first, and moveCamera then
     * sets the view to that center at the given zoom.
     */
    private void move2RectMap(LatLng latLngFrom, LatLng latLngTo, LatLng center, int zoom) {

        List<LatLng> all = new ArrayList<>();
        all.add(latLngFrom);
        all.add(latLngTo);
        if (center == null) {
            center = new LatLng((latLngFrom.latitude + latLngTo.latitude) / 2, (latLngFrom.longitude + latLngTo.longitude) / 2);
        }
        tencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(new LatLngBounds.Builder().include(all).build(), center, 10));
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));

    }

    /**
     * Called by the presenter after a price change. It hides the fee panel and shows the new price
     * on the set_price button, and clicking that button reopens the panel.
     */
    @Override
    public void setPrice(String price) {
        rlPrice.setVisibility(View.GONE);
        setPrice.setVisibility(View.VISIBLE);
        setPrice.setText(price);
    }

    @Override
    public void setNewPrice(String price) {
        priceTv.setText(price);
    }


    /**
     * Set once in initData from the MapView. setResult and move2RectMap draw on it.
     */
    private TencentMap tencentMap;

    /**
     * Non-cancelable progress dialog that tells the driver not to close the app or submit again.
     * dissMissDialog dismisses only the last one created.
     */
    @Override
    public void showDialog(String text) {
        materialDialog = ProgressUtil.showDialog(this, text, "请勿关闭软件或重复提交。", false, false);
    }

    @Override
    public void dissMissDialog() {
        materialDialog.dismiss();
    }

    /**
     * Does nothing before an order is loaded. A missing flight number becomes an empty string, and
     * the receiver is shown only when both name and phone are present.
     */
    private void showRemarkDialog() {
        if (passenger != null) {
            RemarkDialog remarkDialog = new RemarkDialog(PassengerActivity.this, R.style.transparentFrameWindowStyle);
            //乘客没有输入航班号的时候获取到的数据是空
            if (passenger.getFlightNo() == null) {
                remarkDialog.setFlightNo("");
            } else {
                remarkDialog.setFlightNo(passenger.getFlightNo());
            }
            //乘客没有输入接送人信息获取到的数据是空
            if (passenger.getReceiverName() == null || passenger.getReceiverPhone() == null) {
                remarkDialog.setLReceviver("", "");
            } else {
                remarkDialog.setLReceviver(passenger.getReceiverName(), passenger.getReceiverPhone());
            }
            //乘客没有输入的备注信息获取到的数据是空
            remarkDialog.setRemark(passenger.getRemark());
            remarkDialog.show();
        }
    }

    /**
     * Copies each route point into a new LatLng, keeping the order. The fully qualified type is
     * the same class as the imported LatLng.
     */
    protected List<LatLng> getLatLngs(List<LatLng> routeList) {
        List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> latLngList = new ArrayList<>();
        for (LatLng item : routeList) {
            latLngList.add(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(item.latitude, item.longitude));
        }
        return latLngList;
    }

    /**
     * 确认送达，请求服务端完成订单
     */
    public void DeeliveryRequest(String orderId, String driverOrderId) {
        // Sends the order-completion request with the stored user id and access token. On success
        // the response message is always shown as a toast. A "0" code also closes the confirm
        // dialog and finishes the current activity through AppManager, while a JSON parse error or
        // a request error is only logged.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("service", "complete_order");
        param.put("authUserId", Config.sp.getUserId());
        param.put("accessToken", Config.sp.getAccessToken());
        param.put("driverOrderId", driverOrderId);
        param.put("orderId", orderId);
        new UrlTask().allTask(param, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String result) {
                Mlog.e("确认送达：" + result);

                JSONObject resultJSon;
                try {
                    resultJSon = new JSONObject(result);
                    String code = (String) resultJSon.get("code");
                    String msg = (String) resultJSon.get("msg");
                    Config.Toast(msg);
                    if ("0".equals(code)) {
                        if (customDialog != null) {
                            customDialog.dismiss();
                        }
                        AppManager.getAppManager().finishActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callBackError(String error) {
                Mlog.e("请求appid失败：" + error);

            }

        });

    }

    /**
     * The app-indexing client is built here so that onStart can connect it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Builds a completed view action around a Thing named "Passenger Page". onStart and onStop
     * each build one, so both calls describe the same action.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Passenger Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    /**
     * Connects, then starts the indexing action. onStop ends it and disconnects, keeping the two
     * calls paired.
     */
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    /**
     * Each lifecycle callback forwards to the MapView, whose field is null-checked.
     */
    @Override
    public void onStop() {
        if (mapview != null) {
            mapview.onStop();
        }
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    protected void onResume() {
        if (mapview != null) {
            mapview.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mapview != null) {
            mapview.onPause();
        }
        super.onPause();
    }

    /**
     * Destroys the map and dismisses any HUD still shown, so no dialog outlives the activity
     * window.
     */
    @Override
    protected void onDestroy() {
        if (mapview != null) {
            mapview.onDestroy();
        }
        if (hud != null) {
            hud.dismiss();
        }
        hud = null;
        super.onDestroy();
    }
}
