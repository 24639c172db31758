/*
 * Drives a driver's in-city order screen through its status codes, from "2" (heading to the
 * pickup) through "3" (waiting at the pickup), "4" (carrying the passenger) and "5" (confirming
 * the bill), with "6" and "7" shown read-only. initData reads the serialized order from the
 * Intent, lays out the screen for the current status, and wires the buttons. Each press of the
 * main button asks for confirmation, then sends a service request through UrlTask. A reply with
 * code "0" calls a changeTo… method that moves the shared status field on and updates the views.
 * Trip points read from the local map-record table feed both the route line drawn by drawLine and
 * the distance, duration and location list sent on arrival.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.CommonUtil;
import com.belredor.taxidriver.app.utils.DESUtils;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerSameCityOrderComponent;
import com.belredor.taxidriver.di.module.SameCityOrderModule;
import com.belredor.taxidriver.mvp.contract.SameCityOrderContract;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.presenter.SameCityOrderPresenter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.NavigationDialog;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.SelectMapDialog;
import com.belredor.taxidriver.sqlite.ApiMapsMaprecordSqlModelDao;
import com.belredor.taxidriver.sqlite.sqlitesModel.ApiMapsMaprecordSqlModel;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.OrderDetailRequestModel;
import com.belredor.taxidriver.volley.requestModel.PriceRequestModel;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 同城订单
 */
public class SameCityOrderActivity extends BaseActivity<SameCityOrderPresenter> implements SameCityOrderContract.View {

    /**
     * Views bound by ButterKnife from the layout returned by initView; they are only usable once
     * binding has run, which is why initData touches them and field initializers do not.
     */
    @BindView(R.id.mapview)
    MapView mapView;//地图
    @BindView(R.id.tv_start_addr)
    TextView tvStartAddr;//起始地点
    @BindView(R.id.tv_end_addr)
    TextView tvEndAddr;//终点地点
    @BindView(R.id.tv_time)
    TextView tvTime;//订单时间
    @BindView(R.id.tv_addr)
    TextView tvAddr;//目前地点
    @BindView(R.id.tv_hint)
    TextView tvHint;//提示语
    @BindView(R.id.tv_cost)
    TextView tvCost;//费用显示
    @BindView(R.id.tv_amount)
    TextView tvAmount;//金额
    @BindView(R.id.toolbar)
    Toolbar toolBar;//toolbar
    @BindView(R.id.toolbar_title)
    TextView toobarTitle;//toolbar标题
    @BindView(R.id.bt_fal_keep)
    Button btFailKeep;//无效代叫
    @BindView(R.id.btn_arrive)
    Button btnArrive;//到达按钮
    @BindView(R.id.tv_name)
    TextView tvName;//乘客姓名
    @BindView(R.id.rl_call_passenger)
    RelativeLayout rlCallPassenger;//一键给乘客打电话
    @BindView(R.id.rl_navigation)
    RelativeLayout rlNavigation;//起始点导航
    @BindView(R.id.img_left)
    ImageView imgLeft;//返回点击
    @BindView(R.id.ll_sound)
    LinearLayout llSound;//语音功能
    /**
     * Current order status code, which drives the main button's switch. It starts at "2" and is
     * replaced by the order's own status when a model is passed; each changeTo… method advances it
     * one step after a successful server reply.
     */
    public String status = "2";//订单的状态
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;

    @BindView(R.id.rl_km)//里程费
            RelativeLayout rlKm;
    @BindView(R.id.tv_km)
    TextView tvKm;
    @BindView(R.id.tv_km_price)//里程费
            TextView tvKmPrice;
    @BindView(R.id.tv_min)//时长费
            TextView tvMin;
    @BindView(R.id.tv_time_price)//时长费
            TextView tvTimePrice;
    @BindView(R.id.rl_longdis)//长途费
            RelativeLayout rlLongdis;
    @BindView(R.id.tv_longdis_price)//长途费
            TextView tvLongdisPrice;

    @BindView(R.id.rl_peakhour)//高峰
            RelativeLayout rlPeakhour;
    @BindView(R.id.tv_peak_price)//高峰
            TextView tvPeakPrice;
    @BindView(R.id.rl_night)//夜间费
            RelativeLayout rlNight;
    @BindView(R.id.tv_night_price)//夜间费
            TextView tvNightPrice;
    @BindView(R.id.rl_min)//最低消费
            RelativeLayout rlMin;
    @BindView(R.id.tv_min_price)//最低消费
            TextView tvMinPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_trumpet)
    LinearLayout llTrumpet;
    @BindView(R.id.ll_net)
    LinearLayout llNet;
    @BindView(R.id.ll_taxi)
    LinearLayout llTaxi;
    @BindView(R.id.et_price)
    EditText etPrice;
    /**
     * Order detail passed in the Intent under "model"; stays null if none was passed, in which
     * case the order-specific listeners in initData are never set.
     */
    OrderDetailRequestModel model;
    /**
     * Shortcut to model.getData().getOrderDetail(), set once in initData and read by the button
     * and response handlers.
     */
    private OrderDetailRequestModel.DataBean.OrderDetailBean order;
    /**
     * Most recent confirmation dialog; each successful state change dismisses it, so it closes
     * only once the server accepts the step.
     */
    public CustomDialog customDialog;

    /**
     * Builds the Dagger component with a module holding this view and injects it, which supplies
     * mPresenter used after the price is confirmed.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSameCityOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .sameCityOrderModule(new SameCityOrderModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource for this screen; the bound views above come from it.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_same_city_order;
    }


    //导航的弹出窗口
    NavigationDialog dialog = null;
    /**
     * Pickup and drop-off coordinates with their labels, filled from the order and read later by
     * the navigation dialog's two buttons.
     */
    public LatLng statLatLan = null;
    public LatLng endLatLan = null;
    public String startName = "";
    public String endName = "";

    /**
     * Sets up the map, then the order views for the current status, then the click handlers; the
     * main button's handler is attached even when no model was passed.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("市内订单");
        // Assigned first because drawLine below draws on tencentMap.
        tencentMap = mapView.getMap();

        // Centres the map on the driver's last stored position. A coordinate string that fails to
        // parse, or any map error, is swallowed and leaves the map at its default view.
        if (Config.sp.getLat() != null && Config.sp.getLng() != null) {
            //显示自己的位置
            try {
                double lat = Double.valueOf(Config.sp.getLat());
                double lng = Double.valueOf(Config.sp.getLng());
                List<LatLng> line = new ArrayList<>();
                line.add(new LatLng(lat, lng));
                // A bounds built from a single point, with 10 padding, centres the camera on that
                // point; zoomTo(14) then sets the zoom level that the bounds alone would not fix.
                tencentMap.animateCamera(CameraUpdateFactory.newLatLngBounds
                        (new LatLngBounds.Builder().include(line).build(), 10));
                tencentMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                BitmapDescriptor bd = BitmapDescriptorFactory
                        .fromResource(R.drawable.location_user_icon);
                // Storing this marker in marker2 means drawLine moves it to the latest recorded
                // point instead of adding a second user marker.
                marker2 = tencentMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng))
                        .icon(bd));
                drawLine();
            } catch (Exception e) {

            }
        }
        // The order detail arrives as a Serializable Intent extra; every order-dependent view and
        // listener below is skipped when it is absent.
        model = (OrderDetailRequestModel) getIntent().getSerializableExtra("model");
        if (model != null) {
            order = model.getData().getOrderDetail();
            tvStartAddr.setText(order.getStartLocation());
            tvEndAddr.setText(order.getEndLocation());
            tvTime.setText(order.getStartTime());
            // The status from the server overrides the default "2", so reopening an order resumes
            // at its saved step.
            status = order.getOrderStatus();
            tvName.setText(order.getRiderName());
            tvAddr.setText("请去" + order.getStartLocation() + "接乘客");
            double lat = Double.parseDouble(order.getStartLat());
            double lng = Double.parseDouble(order.getStartLng());
            double sendLat = Double.parseDouble(order.getEndLat());
            double sendLng = Double.parseDouble(order.getEndLng());
            statLatLan = new LatLng(lat, lng);
            endLatLan = new LatLng(sendLat, sendLng);
            startName = order.getStartLocation();
            endName = order.getEndLocation();
            // Each branch shows the views for one step and labels the main button with the next
            // action. For example "3" shows the invalid-call button and "接到乘客", which the button
            // switch maps to the already_aboard request. Any other code leaves the layout as
            // inflated.
            switch (status) {
                case "2"://去接乘客
                    mapView.setVisibility(View.VISIBLE);
                    llAmount.setVisibility(View.GONE);
                    btFailKeep.setVisibility(View.GONE);
                    btnArrive.setText("到达约定地点");
                    setTitle("去接乘客");
                    // Reads the pickup instruction aloud only when the screen opens in status "2".
                    Config.sound(tvAddr.getText().toString().trim());
                    break;
                case "3"://已到达约定地点 等待乘客
                    mapView.setVisibility(View.VISIBLE);
                    llAmount.setVisibility(View.GONE);
                    // The invalid-call button appears only while waiting at the pickup ("3");
                    // changeToArrivedStartLocation shows it the same way.
                    btFailKeep.setVisibility(View.VISIBLE);
                    btnArrive.setText("接到乘客");
                    setTitle("去接乘客");
                    break;
                case "4"://已接到乘客 订单正在送
                    mapView.setVisibility(View.VISIBLE);
                    btFailKeep.setVisibility(View.GONE);
                    llAmount.setVisibility(View.GONE);
                    if (order != null && order.getEndLocation() != null) {
                        tvAddr.setText("请将乘客送至" + order.getEndLocation());
                    }
                    btnArrive.setText("到达目的地");
                    setTitle("去送乘客");
                    break;
                case "5"://已到达目的地 确认账单
                    btFailKeep.setVisibility(View.GONE);
                    llAmount.setVisibility(View.VISIBLE);
                    mapView.setVisibility(View.GONE);
                    // The amount and payment status come straight from the stored order, while
                    // DrverTyep decides whether the driver sees the editable price field or the
                    // fixed-price block.
                    tvAmount.setText("" + order.getRealPrice());
                    tvCost.setText(CommonUtil.getOrderPayStatus(order.getOrderPayStatus()));
                    tvCost.setTextColor(getResources().getColor(R.color.color_orange));
                    tvHint.setVisibility(View.VISIBLE);
                    tvAddr.setText("到达目的地");
                    btnArrive.setText("完成");
                    // Must run after the status-5 views are set, since it switches between the
                    // taxi price-entry block and the net block.
                    DrverTyep();
                    setTitle("确认账单");
                    break;
                case "6":
                case "7"://订单详情
                    btFailKeep.setVisibility(View.GONE);
                    btnArrive.setVisibility(View.GONE);
                    llSound.setVisibility(View.GONE);
                    mapView.setVisibility(View.GONE);
                    llAmount.setVisibility(View.VISIBLE);
                    tvAmount.setText("" + order.getRealPrice());
                    tvCost.setText(CommonUtil.getOrderPayStatus(order.getOrderPayStatus()));
                    tvCost.setTextColor(getResources().getColor(R.color.color_orange));
                    tvHint.setVisibility(View.GONE);
                    setTitle("订单详情");
                    llTaxi.setVisibility(View.GONE);
                    llNet.setVisibility(View.VISIBLE);
                    // Finished orders ("6" and "7") also list the fee breakdown from the order's
                    // price detail.
                    showDeatilPrice();
                    break;
                default:
                    break;
            }
            //无效代叫
            btFailKeep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the invalid-call screen with the same order model, so that screen
                    // works on this order.
                    Intent intent1 = new Intent(SameCityOrderActivity.this, UserBreakActivity.class);
                    Preconditions.checkNotNull(intent1);
                    intent1.putExtra("model", model);
                    UiUtils.startActivity(intent1);
                }
            });
            imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            llTrumpet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Config.sound(tvAddr.getText().toString().trim());
                }
            });
            //一键给乘客打电话
            rlCallPassenger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the rider's phone number to the shared call dialog.
                    Config.CallDialogPhone(order.getRiderPhone(), SameCityOrderActivity.this);
                }
            });
            //起始点导航
            rlNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new navigation dialog is made on each tap; it is kept in the dialog field
                    // so showSelectMapDialog can dismiss it before opening the map chooser.
                    dialog = new NavigationDialog(SameCityOrderActivity.this, R.style.transparentFrameWindowStyle);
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
                }
            });
        }
        // Dispatches on the current status, so one button performs each step in turn; status only
        // changes after the server confirms. Codes "6", "7" and unknown values fall through and do
        // nothing.
        btnArrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each case shows a confirmation dialog. Its positive handler sends the request
                // inside a try block, so a missing model or any thrown error logs and shows a
                // retry toast instead of crashing.
                switch (status) {
                    case "2":
                        // Confirming the arrival at the pickup sends arrived_start_location; on
                        // success the status becomes "3".
                        customDialog = Config.showDialog(SameCityOrderActivity.this, "您确定已到约定地点了吗？",
                                "未到准确地点会有被投诉的风险，若乘客未上车，一经投诉予以严惩",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            ArrivedStrartLocationRequest(SameCityOrderActivity.this, model.getData().getOrderDetail().getOrderId(),
                                                    model.getData().getOrderDetail().getDriverOrderId());
                                        } catch (Exception e) {
                                            Mlog.e("请求异常：" + e);
                                            Config.Toast("操作失败，请重试");
                                        }

                                    }
                                });

                        break;
                    case "3"://确认接到乘客
                        // Confirming that the passenger is aboard sends already_aboard. On success
                        // the status becomes "4", the recorded points are cleared and the trip
                        // start time is stored.
                        customDialog = Config.showDialog(SameCityOrderActivity.this, "您确认乘客已上车，开始计费吗？",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            AlreadyAboardnRequest(SameCityOrderActivity.this, model.getData().getOrderDetail().getOrderId(),
                                                    model.getData().getOrderDetail().getDriverOrderId());
                                        } catch (Exception e) {
                                            Mlog.e("请求异常：" + e);
                                            Config.Toast("操作失败，请重试");
                                        }

                                    }
                                });

                        break;
                    case "4"://确认到达目的地
                        // Confirming the arrival at the destination builds the mileage, duration
                        // and point list from the recorded trip points before sending
                        // arrived_end_location.
                        customDialog = Config.showDialog(SameCityOrderActivity.this, "您确认到达目的地，停止计费吗？",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // Reads every recorded point in table order; the
                                            // distance and the point list both depend on that
                                            // order being the travel order.
                                            List<ApiMapsMaprecordSqlModel> maps = new ApiMapsMaprecordSqlModelDao().GetAll();
                                            int time = 0;
                                            double distance = 0;
                                            String locations = "";
                                            // With no recorded points, distance and time stay 0
                                            // and the point list is sent empty, as {"locationList"
                                            // : []}.
                                            if (maps != null && maps.size() > 0) {
                                                double lat = maps.get(0).getLat();
                                                double lng = maps.get(0).getLng();
                                                for (ApiMapsMaprecordSqlModel maps1 : maps) {
                                                    // Sums the straight-line gaps between consecutive
                                                    // points, in the units distanceBetween returns. The
                                                    // first pass measures the first point against
                                                    // itself, adding 0. Example: points A, B, C give 0 +
                                                    // |AB| + |BC|.
                                                    distance = distance + TencentLocationUtils.distanceBetween(lat, lng, maps1.getLat(), maps1.getLng());
                                                    lat = maps1.getLat();
                                                    lng = maps1.getLng();
                                                    // Each point is appended as a JSON object followed
                                                    // by a comma; the trailing comma is removed after
                                                    // the list is wrapped.
                                                    locations = locations + "{\"speed\":" + maps1.getSpeed() + ",\"latitude\":" + maps1.getLat() + ",\"longitude\":" + maps1.getLng() + ",\"course\":" + maps1.getCourse() + "},";
                                                }
                                                // The start time is the epoch-millisecond string
                                                // stored by changeToAllredayAboard; it is empty
                                                // after a finished trip, so the duration then stays
                                                // 0.
                                                String strTime = Config.sp.getStartTime();
                                                if (strTime != null && !"".equals(strTime)) {
                                                    long st = Long.valueOf(strTime);
                                                    long endTime = new Date().getTime();
                                                    // Whole minutes by integer division, so partial
                                                    // minutes are dropped: 150000 ms elapsed gives 2.
                                                    time = (int) ((endTime - st) / (60000));
                                                }
                                            }
                                            // Wraps the points as a locationList array. Replacing
                                            // ",]" removes the trailing comma, so "[{…},]" becomes
                                            // "[{…}]"; an empty list has no comma and is
                                            // unchanged.
                                            locations = "{\"locationList\" : [" + locations + "]}";
                                            locations = locations.replace(",]", "]");
                                            ArrivedEndLocationRequest(SameCityOrderActivity.this, model.getData().getOrderDetail().getOrderId(),
                                                    model.getData().getOrderDetail().getDriverOrderId(), "" + distance, "" + time, locations);
                                        } catch (Exception e) {
                                            Mlog.e("请求异常：" + e);
                                            Config.Toast("操作失败，请重试");
                                        }

                                    }
                                });

                        break;
                    case "5"://确认收款
                        customDialog = Config.showDialog(SameCityOrderActivity.this, "请您确认费用无误，并提示乘客先付款后下车。",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // priceStr is kept in a field so a successful reply
                                            // can show the entered amount.
                                            priceStr = etPrice.getText().toString().trim();
                                            // Only trip type "0" needs a typed price; an empty
                                            // field then stops with a toast and sends nothing.
                                            // Other types send whatever the field holds, possibly
                                            // empty.
                                            if ("0".equals(drverType) && (priceStr == null || "".equals(priceStr))) {
                                                Config.Toast("请输入金额");
                                                return;
                                            }
                                            // Sends the confirmed price; the order is only shown
                                            // as finished once the server answers with code "0".
                                            ConfirmOrderPriceRequest(SameCityOrderActivity.this, model.getData().getOrderDetail().getOrderId(),
                                                    model.getData().getOrderDetail().getDriverOrderId(), priceStr);
                                        } catch (Exception e) {
                                            Mlog.e("请求异常：" + e);
                                            Config.Toast("操作失败，请重试");
                                        }

                                    }
                                });

                        break;
                }
            }
        });
    }

    /**
     * 地图上显示起始点终点 让起点终点都显示到地图上
     *
     * @param latFrom
     * @param latTo
     * @param center
     * @param zoom
     */
    private void move2RectMap(LatLng latFrom, LatLng latTo, LatLng center, int zoom) {
        // Fits the camera to two points. When no centre is given it uses their midpoint: (30, 120)
        // and (32, 122) give (31, 121).
        List<LatLng> line = new ArrayList<>();
        line.add(latFrom);
        line.add(latTo);
        if (center == null) {
            double lat = (latFrom.getLatitude() + latTo.getLatitude()) / 2;
            double lng = (latFrom.getLongitude() + latTo.getLongitude()) / 2;
            center = new LatLng(lat, lng);
        }
        // Animates to the bounds of both points around the centre, with padding 10.
        tencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter
                (new LatLngBounds.Builder().include(line).build(), center, 10));
        // Then immediately moves to the centre at the requested zoom, so the final zoom is the one
        // passed in.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
    }

    /**
     * 详细信息的显示
     */
    private void showDeatilPrice() {
        // Fills the fee rows from the order's price detail; mileage and duration fees are always
        // written.
        if (model == null) return;
        OrderDetailRequestModel.DataBean.PriceDetailBean price = model.getData().getPriceDetail();
        llPrice.setVisibility(View.VISIBLE);
        String mileage = price.getMileage();//里程（公里）
        String unitPrice = price.getMileagePrice();//里程费
        String duration = price.getDuration();//时长（分钟）
        String durationPrice = price.getDurationPrice();//时长费
        String longdistPrice = price.getLongdistPrice();//长途费
        String peakhourPrice = price.getPeakhourPrice();//高峰费用
        String nightPrice = price.getNightPrice();//夜间费用
        String minPrice = price.getMinPrice();//最低消费金额
        tvKm.setText("里程费（" + mileage + "公里）");
        tvKmPrice.setText(unitPrice + "元");
        tvMin.setText("时长费（" + duration + "分钟）");
        tvTimePrice.setText(durationPrice + "元");

        // An optional fee row is shown only when its string is neither "0" nor "0.00". Any other
        // string, including "0.0", counts as a charge and is displayed.
        if (!"0".equals(longdistPrice) && !"0.00".equals(longdistPrice)) {
            rlLongdis.setVisibility(View.VISIBLE);
            tvLongdisPrice.setText(longdistPrice + "元");
        }
        if (!"0".equals(peakhourPrice) && !"0.00".equals(peakhourPrice)) {
            rlPeakhour.setVisibility(View.VISIBLE);
            tvPeakPrice.setText(peakhourPrice + "元");
        }
        if (!"0".equals(nightPrice) && !"0.00".equals(nightPrice)) {
            rlNight.setVisibility(View.VISIBLE);
            tvNightPrice.setText(nightPrice + "元");
        }
        if (!"0".equals(minPrice) && !"0.00".equals(minPrice)) {
            rlMin.setVisibility(View.VISIBLE);
            tvMinPrice.setText(minPrice + "元");
        }

    }

    /**
     * 显示选择地图dialog
     */
    private void showSelectMapDialog(LatLng endLatLan, String startName) {
        // Closes the navigation dialog first so the map chooser does not open on top of it. The
        // parameters shadow the fields of the same names: the point and label passed in (start or
        // end) are what both chooser buttons use.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Both buttons hand the chosen point and label to Config's external-navigation helpers.
        SelectMapDialog dialog1 = new SelectMapDialog(SameCityOrderActivity.this, R.style.transparentFrameWindowStyle);
        dialog1.SetBaiduClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endLatLan != null) {
                    Config.IntentBaidu(SameCityOrderActivity.this, endLatLan, startName);
                }
            }
        });
        dialog1.SetGaoDeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other button, this one passes the point without a null check.
                Config.IntentGaoDe(SameCityOrderActivity.this, endLatLan, startName);
            }
        });
        dialog1.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only checks that the message is not null; nothing is shown to the user.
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
     * 到达约定地点
     *
     * @param context
     */
    public void ArrivedStrartLocationRequest(Context context, String orderId, String driverOrderId) {
        // All four requests share the same form: a service name, the stored access token and user
        // id, and the two order ids, sent through UrlTask.
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "arrived_start_location");
        param.put("accessToken", Config.sp.getAccessToken());
        param.put("authUserId", Config.sp.getUserId());
        param.put("driverOrderId", driverOrderId);
        param.put("orderId", orderId);
        // On success the body must be JSON with string "code" and "msg". A missing key throws
        // JSONException, which is printed and leaves the status unchanged.
        new UrlTask().allTask(context, param, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String result) {
                Mlog.e("请求成功：" + result);
                try {
                    JSONObject js = new JSONObject(result);
                    // The casts assume the server sends code and msg as strings.
                    String code = (String) js.get("code");
                    String msg = (String) js.get("msg");
                    // Only code "0" advances the screen; any other code shows the server's msg and
                    // leaves the status unchanged so the driver can try again.
                    if ("0".equals(code)) {
                        changeToArrivedStartLocation();
                    } else {//请求失败处理
                        Config.Toast(msg);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void callBackError(String error) {
                // A transport error is only logged; status and views stay as they were, so the
                // same button press can be retried.
                Mlog.e("请求token失败：" + error);
            }
        });
    }

    /**
     * 到达目的地
     *
     * @param context
     */
    public void ArrivedEndLocationRequest(Context context, String orderId, String driverOrderId,
                                          String mile, String duration, String locations) {
        // Adds the trip mileage, duration in minutes and JSON point list built in the status-4
        // handler.
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "arrived_end_location");
        param.put("accessToken", Config.sp.getAccessToken());
        param.put("authUserId", Config.sp.getUserId());
        param.put("driverOrderId", driverOrderId);
        param.put("orderId", orderId);
        param.put("mile", mile);
        param.put("duration", duration);
        param.put("locations", locations);
        new UrlTask().allTask(context, param, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String result) {
                Mlog.e("请求成功：" + result);
                try {
                    JSONObject js = new JSONObject(result);
                    String code = (String) js.get("code");
                    String msg = (String) js.get("msg");
                    // The same body is parsed again into PriceRequestModel to read the total price
                    // the server computed.
                    PriceRequestModel model = Config.gson.fromJson(result, PriceRequestModel.class);
                    if ("0".equals(code)) {
                        // The server's total is shown before the views switch to the bill step.
                        tvAmount.setText(model.getData().getTotalPrice());
                        changeToArrivedEndLocation();
                    } else {//请求失败处理
                        Config.Toast(msg);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void callBackError(String error) {
                Mlog.e("请求token失败：" + error);
            }
        });
    }

    /**
     * 已上车
     *
     * @param context
     */
    public void AlreadyAboardnRequest(Context context, String orderId, String driverOrderId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "already_aboard");
        param.put("accessToken", Config.sp.getAccessToken());
        param.put("authUserId", Config.sp.getUserId());
        param.put("orderId", orderId);
        param.put("driverOrderId", driverOrderId);
        new UrlTask().allTask(context, param, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String result) {
                Mlog.e("请求成功：" + result);
                try {
                    JSONObject js = new JSONObject(result);
                    String code = (String) js.get("code");
                    String msg = (String) js.get("msg");
                    if ("0".equals(code)) {//已上车
                        changeToAllredayAboard();
                    } else {//请求失败处理
                        Config.Toast(msg);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void callBackError(String error) {
                Mlog.e("请求token失败：" + error);
            }
        });
    }

    /**
     * 确认收款
     *
     * @param context
     */
    public void ConfirmOrderPriceRequest(Context context, String orderId, String driverOrderId, String price) {
        // Reads the stored token result saved under "oAuth_getAccessToken"; its session key and
        // secret supply the price encryption parameters.
        TokenResult model = (TokenResult) DataHelper.getDeviceData(this, "oAuth_getAccessToken");
        // The price is sent encrypted. The key is characters 8 to 15 of the session key and the
        // second parameter is characters 16 to 23 of the session secret, so those strings must be
        // at least 16 and 24 characters long. A shorter string throws and is caught by the
        // dialog's retry toast.
        price = DESUtils.encrypt(price, model.getSessionKey().substring(8, 16), model.getSessionSecret().substring(16, 24));
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "confirm_order_price");
        param.put("accessToken", Config.sp.getAccessToken());
        param.put("authUserId", Config.sp.getUserId());
        param.put("driverOrderId", driverOrderId);
        param.put("orderId", orderId);
        param.put("price", price);
        new UrlTask().allTask(context, param, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String result) {
                Mlog.e("请求成功：" + result);
                try {
                    JSONObject js = new JSONObject(result);
                    String code = (String) js.get("code");
                    String msg = (String) js.get("msg");
                    // On success the screen becomes the order details view. Status stays "5", but
                    // the main button is hidden, so no further step can start.
                    if ("0".equals(code)) {
                        //订单结束
                        if ("0".equals(drverType)) {
                            // For the typed-price type, the shown amount becomes the price the
                            // driver entered.
                            tvAmount.setText(priceStr);
                        }
                        toobarTitle.setText("订单详情");
                        llSound.setVisibility(View.GONE);
                        tvCost.setText(CommonUtil.getOrderPayStatus(order.getOrderPayStatus()));
                        tvCost.setTextColor(getResources().getColor(R.color.color_orange));
                        tvHint.setVisibility(View.GONE);
                        btnArrive.setVisibility(View.GONE);
                        llTaxi.setVisibility(View.GONE);
                        llNet.setVisibility(View.VISIBLE);
                        if (customDialog != null) {
                            customDialog.dismiss();
                        }
                        // When the stored type is "2" and the order type is "1", it writes order
                        // type "1" and asks the presenter to run scheduleState.
                        if (Config.sp.getType().equals("2") && Config.sp.getOrderType().equals("1")) {
                            Config.sp.setOrderType("1");
                            mPresenter.scheduleState();
                        }
                    } else {//请求失败处理
                        Config.Toast(msg);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void callBackError(String error) {
                Mlog.e("请求token失败：" + error);
            }
        });
    }

    /**
     * 改变到达点
     */
    public void changeToArrivedStartLocation() {
        // Called only after arrived_start_location succeeds; sets the status the main button's "3"
        // case expects.
        status = "3";
        btFailKeep.setVisibility(View.VISIBLE);
        btnArrive.setText("接到乘客");
        toobarTitle.setText("去接乘客");
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    //改变已上车
    public void changeToAllredayAboard() {
        // Clears the recorded points so the distance and route cover only this trip, then stores
        // the start time, in epoch milliseconds, that the duration is measured from.
        new ApiMapsMaprecordSqlModelDao().Delete();
        Config.sp.setStratTime(new Date().getTime() + "");
        if (order != null && order.getEndLocation() != null) {
            tvAddr.setText("请将乘客送至" + order.getEndLocation());
        }
        Config.sound(tvAddr.getText().toString().trim());
        isSaveLocation = true;
        btFailKeep.setVisibility(View.GONE);
        btnArrive.setText("到达目的地");
        toobarTitle.setText("去送乘客");
        status = "4";
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    //到达目的地操作
    public void changeToArrivedEndLocation() {
        // Called after arrived_end_location succeeds. It hides the map, shows the amount block,
        // and clears the points and start time, so a later trip starts from nothing.
        btFailKeep.setVisibility(View.GONE);
        status = "5";
        mapView.setVisibility(View.GONE);
        llAmount.setVisibility(View.VISIBLE);
        btnArrive.setText("完成");
        toobarTitle.setText("确认账单");
        if (customDialog != null) {
            customDialog.dismiss();
        }
        new ApiMapsMaprecordSqlModelDao().Delete();
        Config.sp.setStratTime("");
        // Shows either the price-entry block or the fixed-price block for the bill step.
        DrverTyep();
    }

    @Override
    public void onStop() {

        if (mapView != null) {
            mapView.onStop();
        }
        // Cancels the timer together with the map's own stop; a cancelled Timer cannot take new
        // tasks.
        timer.cancel();
        super.onStop();
    }

    /**
     * 设置订单类型的显示
     */
    private void DrverTyep() {
        // Takes the trip type from the order when present; otherwise the current drverType,
        // default "1", stays.
        if (model != null && model != null && model.getData().getOrderDetail() != null
                && model.getData().getOrderDetail().getOrderTripType() != null) {
            drverType = model.getData().getOrderDetail().getOrderTripType();
        }
        // Type "0" shows the taxi block with the editable price, which the status-5 confirmation
        // then requires. Any other type shows the net block.
        if ("0".equals(drverType)) {
            llNet.setVisibility(View.GONE);
            llTaxi.setVisibility(View.VISIBLE);
            etPrice.setFocusable(true);
        } else {
            llNet.setVisibility(View.VISIBLE);
            llTaxi.setVisibility(View.GONE);
        }

    }

    /**
     * Map handle from mapView, set at the start of initData and used by every camera, marker and
     * polyline call.
     */
    private TencentMap tencentMap;
    boolean isFirst = true;
    private Timer timer = new Timer();
    /**
     * marker holds the trip-start icon placed once by drawLine; marker2 is the driver's
     * current-position icon, created in initData or drawLine and then moved.
     */
    private Marker markerCar; //车标
    Marker marker;
    private Marker marker2;

    /**
     * Receives location events posted with tag "location" and redraws the route from the stored
     * records; drawing does not use the event's own coordinates.
     */
    @Subscriber(tag = "location")
    public void location(TencentLocation location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        float speed = location.getSpeed();
        double direction = location.getDirection();
        drawLine();
    }

    /**
     * Working lists for drawLine: lines holds the records read from the table and latLngs their
     * coordinates for the polyline.
     */
    List<ApiMapsMaprecordSqlModel> lines = new ArrayList<>();
    List<ApiMapsMaprecordSqlModel> locations = new ArrayList<>();
    List<TencentLocation> txLocations = new ArrayList<>();
    List<LatLng> latLngs = new ArrayList<>();

    /**
     * 画线
     */
    private void drawLine() {
        // Reloads all recorded points on each call. If the table returns null or nothing, the map
        // is left as it is.
        lines.clear();
        latLngs.clear();
        lines = new ApiMapsMaprecordSqlModelDao().GetAll();
        if (lines != null && !lines.isEmpty()) {
            double lat = lines.get(0).getLat();
            double lng = lines.get(0).getLng();
            double lastLat = lines.get(lines.size() - 1).getLat();
            double lastLng = lines.get(lines.size() - 1).getLng();
            latLngs = new ArrayList<>();
            for (ApiMapsMaprecordSqlModel modelMa : lines) {
                LatLng latLng = new LatLng(modelMa.getLat(), modelMa.getLng());
                latLngs.add(latLng);
            }
            List<LatLng> line = new ArrayList<>();
            line.add(new LatLng(lat, lng));
            line.add(new LatLng(lastLat, lastLng));
            // Frames the first and last recorded points, with padding 10, then forces zoom 18, so
            // the final view is centred near those points at street level.
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder().include(line).build(), 10));
            tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            // Adds a polyline through every recorded point, in the order the table returns them.
            tencentMap.addPolyline(new PolylineOptions()
                    .addAll(latLngs)
                    .color(Color.parseColor("#58A1E9"))
                    .width(10));
            // The start icon is placed only on the first call that finds points, at the first
            // recorded point; isFirstMarker stops it being added again.
            if (isFirstMarker) {
                isFirstMarker = false;
                marker = tencentMap.addMarker(new MarkerOptions()
                        .position(new LatLng(line.get(0).getLatitude(), line.get(0).getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start)));
            }
            // Keeps a single driver marker at the last recorded point, creating it only if
            // initData did not.
            if (marker2 == null) {
                marker2 = tencentMap.addMarker(new MarkerOptions().position(new LatLng(lastLat, lastLng))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_user_icon)));
            } else {
                marker2.setPosition(new LatLng(lastLat, lastLng));
            }
        }
    }

    public boolean isSaveLocation = true;
    Marker mLocationMarkerOrientation;
    private TencentLocationManager mLocationManager;

    /**
     * Trip type copied from the order by DrverTyep; "0" means the driver types the price.
     */
    String drverType = "1";
    /**
     * Price sent on confirmation; overwritten from etPrice before each confirm request.
     */
    String priceStr = "0.0";
    boolean isFirstMarker = true;

    /**
     * Forwards the activity lifecycle to the MapView, which requires these calls to pause, resume
     * and release the map.
     */
    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }
}
