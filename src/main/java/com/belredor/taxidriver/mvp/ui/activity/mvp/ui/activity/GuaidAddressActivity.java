/*
 * Shows a driver's passenger pickup or drop-off points on a Tencent map. It plans a least-time
 * driving route from the car through those points and animates a guide marker along that route.
 * setLoadListResult resets the map and places one labelled marker per seat; when a cached location
 * exists it also adds the car marker and calls getDirections, and otherwise the first location
 * event does so. getDirections draws the returned polyline and starts a background thread that
 * steps the guide marker along it every 200 ms until onPause or onDestroy clears isRun. Tapping a
 * passenger marker opens a navigation dialog that leads to an external map chooser.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.ProgressUtil;
import com.belredor.taxidriver.app.utils.XclSingleton;
import com.belredor.taxidriver.mvp.model.entity.Passenger;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.ui.activity.di.component.DaggerGuaidAddressComponent;
import com.belredor.taxidriver.mvp.ui.activity.di.module.GuaidAddressModule;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.GuaidAddressContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.presenter.GuaidAddressPresenter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.NavigationDialog;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.SelectMapDialog;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.RoutePlanningObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class GuaidAddressActivity extends BaseActivity<GuaidAddressPresenter> implements GuaidAddressContract.View {

    @BindView(R.id.mapview)
    MapView mapview;

    /**
     * Taken from mapview in initData. Every marker, polyline and camera call goes through it, so
     * it must be set before seats or location events arrive.
     */
    private TencentMap tencentMap;

    TencentSearch tencentSearch = new TencentSearch(this);

    /**
     * The guide-marker thread checks this flag after each sleep and returns once it is false.
     * volatile makes a write from the UI thread visible to that thread.
     */
    private volatile Boolean isRun = false;
    private int count = 0;

    /**
     * Null means no car marker is on the map yet. setLoadListResult resets it after clearing the
     * map, so the next cached or live location adds a new car marker and requests a route.
     */
    private Marker carMarker;
    private MaterialDialog materialDialog;

    /**
     * Parallel lists, each holding one entry per seat in seat order. The first holds pickup points
     * and the second drop-off points, both parsed from the seat's string coordinates.
     */
    private List<LatLng> addressStartLocations = new ArrayList<>();
    private List<LatLng> addressEndtLocations = new ArrayList<>();

    /**
     * True unless driverType is "3" or "4". It decides which points get markers and which list
     * supplies the route's waypoints.
     */
    private boolean isDriverType;
    private String driverType;
    private List<Seat> passengerSeats;

    /**
     * The last navigation dialog opened from a marker tap. showSelectMapDialog dismisses it before
     * it shows the map chooser.
     */
    private NavigationDialog dialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGuaidAddressComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .guaidAddressModule(new GuaidAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_guaid_address; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Later marker, polyline and camera calls all use this reference.
        tencentMap  = mapview.getMap();

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
    }

    /**
     * Rebuilds the map on every call: both point lists, all map overlays and the car marker are
     * reset first, so repeated calls do not stack markers. With an empty seat list nothing is
     * drawn. A cached location then reaches getDirections, which finds no destination and only
     * closes the progress dialog.
     */
    @Override
    public void setLoadListResult(List<Seat> passengerSeats,String driverType) {
        this.addressStartLocations.clear();
        this.addressEndtLocations.clear();
        tencentMap.clear();
        carMarker = null;
        if (passengerSeats.size() != 0){
            this.driverType = driverType;

            List<LatLng> latLngs = new ArrayList<>();
            this.passengerSeats = passengerSeats;
            // Example: driverType "3" gives false, so drop-off points get ic_end markers; "1"
            // gives true, so pickup points get ic_start markers. A null driverType throws
            // NullPointerException here.
            isDriverType = !(driverType.equals("3") || driverType.equals("4"));
            List<LatLng> startLatLng = new ArrayList<>();

            // latLngs aliases the list that the loop below fills, so after the loop it holds
            // exactly the marked points.
            if (isDriverType){
                latLngs = this.addressStartLocations;
            }else{
                latLngs = this.addressEndtLocations;
            }
            LatLng latLng;
            String title;
            int icon;
            Map<String,String> map = new HashMap<>();

            for (Seat seat : passengerSeats){
                // Double.parseDouble throws on a malformed or null coordinate, which ends the
                // rebuild partway through.
                this.addressStartLocations.add(new LatLng(Double.parseDouble(seat.getStartLat()), Double.parseDouble(seat.getStartLng())));
                this.addressEndtLocations.add(new LatLng(Double.parseDouble(seat.getEndLat()), Double.parseDouble(seat.getEndLng())));
                if (isDriverType){
                    latLng = new LatLng(Double.parseDouble(seat.getStartLat()), Double.parseDouble(seat.getStartLng()));
                    title = seat.getStartLocation();
                    icon = R.drawable.ic_start;
                }else{
                    latLng = new LatLng(Double.parseDouble(seat.getEndLat()), Double.parseDouble(seat.getEndLng()));
                    title = seat.getEndLocation();
                    icon = R.drawable.ic_end;
                }
                addMarker(latLng,icon, title, seat.getTail());
            }

            // The bounds use only the first and last marked point. The zoomTo(18) call that
            // follows replaces the zoom level the bounds chose and keeps the new centre.
            List<LatLng> latLngs1 = new ArrayList<>();
            latLngs1.add(new LatLng(latLngs.get(0).latitude, latLngs.get(0).longitude));
            latLngs1.add(new LatLng(latLngs.get(latLngs.size()-1).latitude, latLngs.get(latLngs.size()-1).longitude));
            LatLngBounds latLngBounds = new LatLngBounds.Builder().include(latLngs1).build();
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds,10));
            tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18));

            // Returning true marks the tap as handled. Marker taps and info-window taps both lead
            // to showGuaidLog.
            TencentMap.OnMarkerClickListener markerClickListener = new TencentMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    showGuaidLog(marker);
                    return true;
                }
            };
            tencentMap.setOnMarkerClickListener(markerClickListener);

            TencentMap.OnInfoWindowClickListener infoWindowClickListener = new TencentMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    showGuaidLog(marker);
                }

                @Override
                public void onInfoWindowClickLocation(int i, int i1, int i2, int i3) {

                }
            };

            tencentMap.setOnInfoWindowClickListener(infoWindowClickListener);

        }

        // A location cached under "tencentLocation" makes the car marker and route appear without
        // waiting for a location event. Because carMarker is then set, later events only move the
        // car marker.
        TencentLocation cachedTencentLocation = (TencentLocation) XclSingleton.getInstance().get("tencentLocation");
        if (cachedTencentLocation != null){
            carMarker = addMarkers(
                    new LatLng(cachedTencentLocation.getLatitude(), cachedTencentLocation.getLongitude()),
                    R.drawable.car_red, (float) cachedTencentLocation.getDirection());
            getDirections(new LatLng(cachedTencentLocation.getLatitude(), cachedTencentLocation.getLongitude()));

        }
    }

    @Override
    public void setResult(Passenger passenger) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    public void back(View view){
        finish();
    }


    /**
     * 结束Activity
     */
    @Override
    public void killMyself() {
        finish();
    }

    //根据点获取图标转的角度
    private double getAngle(int startIndex,int offset, LatLng[] points) {
        // Bearing from points[startIndex] toward points[startIndex - offset]. When that index
        // would be negative, it falls back to the bearing from the first point to the last.
        // Example: startIndex 1 and offset 3 give -2, so the first-to-last bearing is used.
        int endIndex = startIndex - offset;
        if (endIndex >= 0) {
            LatLng startPoint = points[startIndex];
            LatLng endPoint = points[endIndex];
            double angle = getAngle1(startPoint.getLatitude(), startPoint.getLongitude(),
                    endPoint.getLatitude(),endPoint.getLongitude());
            return angle;
        }else{
            return getAngle1(points[0].getLatitude(), points[0].getLongitude(),
                    points[points.length-1].getLatitude(),points[points.length-1].getLongitude());
        }
    }


    /**
     * 根据两点经纬度算出角度
     *
     * @param latTo
     * @param lonTo
     * @param latFrom
     * @param lonFrom
     * @return
     */
    public static double getAngle1(double latTo, double lonTo, double latFrom, double lonFrom) {

        // Initial great-circle bearing from the first coordinate pair toward the second, in
        // degrees clockwise from north. Example: from (0, 0) to (0, 1), y is positive and x is 0,
        // so atan2 gives 90, which is east.
        double lat1 = Math.toRadians(latTo), lon1 = Math.toRadians(lonTo), lat2 = Math.toRadians(latFrom), lon2 = Math.toRadians(lonFrom);

        double dLon = lon2 - lon1;

        double y = Math.sin(dLon) * Math.cos(lat2);

        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);// 对弧度进行转换

        // atan2 returns values in (-180, 180], and adding 360 moves negatives into [0, 360).
        // Example: going from (0, 1) to (0, 0) gives -90, which becomes 270.
        if (brng < 0.0){
            brng = 360.0 + brng;
        }
        return brng;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The dialog closes when getDirections ends. That happens when the destination list is
        // empty, when the result is null or has no route, after a successful draw, or on failure.
        materialDialog = ProgressUtil.showDialog(this, "正在获取定位","请等待5秒左右",false, false);

    }


    @Override
    public void onStop() {
        if (mapview != null) {
            mapview.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        if (mapview != null) {
            mapview.onResume();
        }
        // Asks the presenter to reload the list on every resume, not only the first one.
        mPresenter.loadList();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mapview != null) {
            mapview.onPause();
        }
        // Stops the guide-marker thread; it returns after its current 200 ms sleep.
        isRun = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mapview != null) {
            mapview.onDestroy();
        }
        isRun = false;
        super.onDestroy();
    }


    /**
     * The polyline index where the guide marker stands. It resets to 0 when a route arrives and
     * the animation thread advances it.
     */
    private int currentIndex;

    /**
     * Plans a least-time route from the car. The destination is the first point of the unmarked
     * list, and every marked point is a waypoint. For drivers other than types "3" and "4", the
     * waypoints are pickups and the target is the first drop-off. Otherwise the waypoints are
     * drop-offs and the target is the first pickup.
     */
    private void getDirections(LatLng startCar){

        List<LatLng> startAddress = new ArrayList<>();

        List<LatLng> endAddress = new ArrayList<>();

        if (isDriverType){
            startAddress = addressStartLocations;
            endAddress = addressEndtLocations;
        }else{
            startAddress = addressEndtLocations;
            endAddress = addressStartLocations;
        }


        // There is nothing to route to, so only the progress dialog is closed.
        if (endAddress.isEmpty()) {
            ProgressUtil.dialogDestory(materialDialog);
            return;
        }

        DrivingParam drivingParam = new DrivingParam();
        drivingParam.from(startCar);
        drivingParam.to(endAddress.get(0));

        drivingParam.addWayPoints(startAddress);
        drivingParam.policy(RoutePlanningParam.DrivingPolicy.LEAST_TIME);

        tencentSearch.getRoutePlan(drivingParam, new HttpResponseListener<BaseObject>() {

            // Copy of the first route's points, read by the animation thread started below.
            private List<LatLng>polylines;

            //创建用于保存路径增点的HashMap
            private HashMap<Integer, String> steps = new HashMap<>();

            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                // A null result dismisses the progress dialog and returns.
                if (baseObject == null) {
                    ProgressUtil.dialogDestory(materialDialog);
                    return;
                }
                // only query the first route
                DrivingResultObject drivingResultObject = (DrivingResultObject) baseObject;

                // Both variables refer to the same route list. An empty list closes the dialog and
                // stops here, so the code below can rely on at least one route.
                List<DrivingResultObject.Route> routes = drivingResultObject.result.routes;
                List<DrivingResultObject.Route> route1 = drivingResultObject.result.routes;
                if (MethodUtil.isEmpty(route1)) {
                    ProgressUtil.dialogDestory(materialDialog);
                    return;
                }

                for (RoutePlanningObject.Step step : route1.get(0).steps) {
                    if (step.instruction != null &&
                            !step.instruction.isEmpty()) {
                        //将路径增点中的增加点索引与提示信息存入HashMap
                        steps.put(step.polyline_idx.get(0), step.instruction);
                    }
                }

                if (!MethodUtil.isEmpty(routes)) {
                    DrivingResultObject.Route route = routes.get(0);

                    //创建用于保存所有路径增的集合

                    polylines = getLatLngs(route.polyline);

                    // Draws the route 40 wide in green, with arrow textures spaced 10 apart.
                    PolylineOptions polylineOptions = new PolylineOptions()
                            .arrowSpacing(10)
                            .width(40)
                            .addAll(polylines)
                            .color(Color.parseColor("#00C96D"))
                            .arrowTexture(BitmapDescriptorFactory.fromResource(R.drawable.line_arrow));

                    tencentMap.addPolyline(polylineOptions);
                }


                if (materialDialog.isShowing()){
                    ProgressUtil.dialogDestory(materialDialog);
                }
                // Resetting here makes the new guide marker start from the first route point.
                currentIndex = 0;

                // The starting rotation points from the car toward the third route point, or
                // toward the last point when the route is shorter.
                final Marker guaider = addMarkers(new LatLng(startCar.latitude, startCar.longitude), R.drawable.guaid_icon, (float) getAngle1(startCar.latitude, startCar.longitude, polylines.get(Math.min(2, polylines.size() - 1)).getLatitude(), polylines.get(Math.min(2, polylines.size() - 1)).getLongitude()));

                isRun = true;
                // Each pass places the marker on the current point, turns it toward the next point
                // and advances. When the next index runs past the end, get throws and the catch
                // ignores it. The marker then rests on the last point while the loop keeps waking
                // every 200 ms until isRun is false. Example: a 50-point route takes 49 steps,
                // about 9.8 s.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            guaider.setPosition(polylines.get(currentIndex));

                            try {
                                double angle = getAngle1(polylines.get(currentIndex).getLatitude(),polylines.get(currentIndex).getLongitude(),
                                        polylines.get(currentIndex+1).getLatitude(),polylines.get(currentIndex+1).getLongitude());
                                guaider.setPosition(polylines.get(currentIndex));
                                guaider.setRotation((float) angle);
                                currentIndex++;
                            }catch (Exception e){

                            }

                            try {
                                //当前点到下个点的时间
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Checked only after the sleep, so a stop request takes effect within
                            // one 200 ms interval.
                            if (!isRun)
                                return;
                        }
                    }
                }).start();

                LatLng[] latlngs1 = new LatLng[polylines.size()];
                for (int i = 0; i < polylines.size(); i++) {
                    latlngs1[i] = polylines.get(i);

                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // On a failed request the response text is logged and the progress dialog closes.
                // No route or guide marker is drawn.
                Log.e(TAG, responseString);
                ProgressUtil.dialogDestory(materialDialog);
            }



        });


    }


    /**
     * 选择地图
     */
    private void showSelectMapDialog(LatLng endLatLan,String startName) {
        // Closes the navigation dialog so only the map chooser stays visible. The local
        // SelectMapDialog shadows the field, so the field still refers to the navigation dialog.
        if (dialog != null){
            dialog.dismiss();
        }
        final SelectMapDialog dialog = new SelectMapDialog(this, R.style.transparentFrameWindowStyle);
        dialog.SetBaiduClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen point and label go to Config.IntentBaidu; this step is skipped when
                // there is no point.
                if (endLatLan != null) {
                    Config.IntentBaidu(GuaidAddressActivity.this, endLatLan, startName);
                }
            }
        });
        dialog.SetGaoDeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.IntentGaoDe(GuaidAddressActivity.this, endLatLan, startName);
            }
        });
        dialog.show();

    }

    private void showGuaidLog(final Marker marker){
        // The dialog is created and stored before the title check. Car and guide markers, titled
        // by addMarkers, return before it is shown, so only passenger markers open it.
        dialog = new NavigationDialog(this, true, R.style.transparentFrameWindowStyle);
        final LatLng endLatLan = marker.getPosition();
        if (marker.getTitle().equals("司机") || marker.getTitle().equals("导航")){
            return;
        }
        // The go-start button opens the map chooser for this marker's position, with an empty
        // place name.
        dialog.SetGoStartClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endLatLan != null && marker.getSnippet() != "") {
                    showSelectMapDialog(endLatLan, "");
                }
            }
        });
        dialog.show();
    }

    /**
     * Receives each location event posted with the "location" tag. The first event after carMarker
     * is reset adds the car marker and plans the route. Later events only move and rotate that
     * marker, so each reset leads to one route request.
     */
    @Subscriber(tag = "location")
    public void location(TencentLocation tencentLocation) {
        double latitude = tencentLocation.getLatitude();
        double longitude = tencentLocation.getLongitude();
        double direction = tencentLocation.getDirection();
        // addressStartLocations is set when the activity is constructed and never reassigned, so
        // carMarker alone decides the branch.
        if (carMarker == null && addressStartLocations != null){
            carMarker = addMarkers(
                    new LatLng(latitude, longitude),
                    R.drawable.car_red, (float) direction);
            getDirections(new LatLng(latitude, longitude));

        }else{
            carMarker.setPosition(new LatLng(latitude, longitude));
            carMarker.setRotation((float) direction);
        }



    }

    /**
     * Car and guide markers share the title "司机", which showGuaidLog uses to ignore taps on them.
     * Anchor (1, 1) puts the icon's bottom-right corner on the point.
     */
    private Marker addMarkers(LatLng latLng, int drawable,float direction){
        Marker marker = tencentMap.addMarker(new MarkerOptions().position(latLng)
                .rotation(direction)
                .anchor(1,1)//设置锚点
                .icon(BitmapDescriptorFactory.fromResource(drawable)));//图标

        marker.setTitle("司机");
        return marker;
    }

    private void addMarker(LatLng latLng, int drawable,String title,String snippet){
        // A non-empty tail becomes the snippet with the passenger-tail prefix; a null or empty
        // tail gives an empty snippet.
        if (snippet != null && !snippet.isEmpty()){
            snippet = "乘客尾号：" + snippet;
        }else{
            snippet = "";
        }
        Marker marker = tencentMap.addMarker(new MarkerOptions().position(latLng)
                .title(title)//标题
                .snippet(snippet)
                .anchor(1, 1)//设置锚点
                .icon(BitmapDescriptorFactory.fromResource(drawable)));//图标
        // Opens the label right away, so the stop's name shows without a tap.
        marker.showInfoWindow();
    }


    /**
     * 将路线点复制为新的LatLng集合
     *
     * @param path 路线点
     * @return 路线点的集合
     */
    protected List<LatLng> getLatLngs(List<LatLng> path) {
        // Keeps the route's point order, so index 0 is where the guide marker starts. An empty
        // path gives an empty list.
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLng latLng : path) {
            latLngs.add(new LatLng(latLng.latitude, latLng.longitude));
        }
        return latLngs;
    }

}
