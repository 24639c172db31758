/*
 * Sticky service that asks the Tencent location SDK for repeated updates from onCreate until
 * onDestroy. Each good fix is cached under "tencentLocation" in XclSingleton, saved as lat and lng
 * in Config.sp, and posted on EventBus with the tag "location". It is also sent through
 * Config.Update_location with the first POI name and a local timestamp. While Config.sp holds a
 * non-empty start time, the fix is also stored as a track point through
 * ApiMapsMaprecordSqlModelDao. Failed fixes are only logged.
 */
package com.belredor.taxidriver.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.app.utils.XclSingleton;
import com.belredor.taxidriver.sqlite.ApiMapsMaprecordSqlModelDao;
import com.belredor.taxidriver.sqlite.sqlitesModel.ApiMapsMaprecordSqlModel;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.simple.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 定位服务：每次定位后缓存位置、发送 "location" 事件、上传位置；
 * 行程进行中（已记录开始时间）时把轨迹点存入本地数据库
 */
public class LocationService extends Service implements TencentLocationListener {

    /**
     * Update interval handed to the SDK's location request.
     */
    private static final long INTERVAL = 5000;
    private TencentLocationManager mLocationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = TencentLocationManager.getInstance(this);
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(INTERVAL)
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        // The registration's result code is only logged; the updates themselves arrive in
        // onLocationChanged.
        int error = mLocationManager.requestLocationUpdates(request, this);
        Mlog.e("开始定位：" + error);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it, and onCreate then
        // registers for updates again.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // On error nothing is cached, posted, uploaded or recorded, so readers keep the last good
        // fix.
        if (error != TencentLocation.ERROR_OK || location == null) {
            Mlog.e("定位失败：" + error + " " + reason);
            return;
        }
        XclSingleton.getInstance().put("tencentLocation", location);
        Config.sp.setLat(String.valueOf(location.getLatitude()));   // read by SameCityOrderActivity's map
        Config.sp.setLng(String.valueOf(location.getLongitude()));
        EventBus.getDefault().post(location, "location");

        // Empty string when the SDK gives no POI list or an empty one.
        String name = location.getPoiList() != null && !location.getPoiList().isEmpty()
                ? location.getPoiList().get(0).getName() : "";
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Config.Update_location(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                name, String.valueOf(location.getSpeed()), String.valueOf(location.getDirection()), "", time);

        String startTime = Config.sp.getStartTime();
        // The start time serves as the marker of a trip in progress; null and empty both mean no
        // trip, so no point is stored.
        if (startTime != null && !"".equals(startTime)) {
            ApiMapsMaprecordSqlModel model = new ApiMapsMaprecordSqlModel();
            model.setLat(location.getLatitude());
            model.setLng(location.getLongitude());
            model.setSpeed(location.getSpeed());
            model.setCourse(location.getDirection());
            // Only latitude, longitude, speed and direction are set on the model here; no time is
            // set.
            new ApiMapsMaprecordSqlModelDao().Add(model);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        Mlog.e("定位状态：" + name + " " + status + " " + desc);
    }

    @Override
    public void onDestroy() {
        // Unregisters so the SDK stops calling back into this service once it is gone.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
