/*
 * Requests groups of Android runtime permissions through PermissionX, and limits a
 * permission-explanation dialog to a set number of showings per calendar day. Each instance builds
 * a preference key from the start of the current day plus a caller-given name. The count stored
 * under that key decides whether showPermissionDialog shows its dialog. Each apply method builds a
 * permission list, choosing entries by the device SDK level, and passes it with an explanation
 * message to realApply. realApply runs the request and reports the outcome to the caller's
 * callback.
 */
package com.belredor.taxidriver.permission;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.orixent.agile.lib_dialog.QuickDialogFragment;

import com.jess.arms.utils.DataHelper;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.belredor.taxidriver.app.SudiApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ApplyPermissionGroup {
    /**
     * Maximum dialog showings per day for this group; it defaults to one and is replaced by the
     * two-argument constructor.
     */
    private int showDialogEachDayLimit = 1;
    private String limitMarkKey = "ApplyPermissionGlobal";
    /**
     * The key is fixed when the instance is created: for a name such as "location" it becomes
     * "ApplyPermission" plus today's local-midnight milliseconds plus "_location". An instance
     * created on one day and kept past midnight keeps counting against that earlier day's key,
     * while an instance created on a new day starts from an unused key.
     */
    public ApplyPermissionGroup(String name){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        limitMarkKey = "ApplyPermission" + cal.getTimeInMillis() + "_" + name;
    }

    public ApplyPermissionGroup(String name, int limit){
        this(name);
        showDialogEachDayLimit = limit;
    }

    /**
     * Overwrites the stored count for this instance's day key; showPermissionDialog passes the
     * current count plus one.
     */
    public void markShowDialogEachDayLimit(int newCount){
        DataHelper.SetIntergerSF(SudiApplication.getInstance(), limitMarkKey, newCount);
    }

    /**
     * Reads the stored count for the key, treating any negative stored value as zero.
     */
    private int getShowDialogEachDayLimit(){
        return Math.max(DataHelper.getIntergerSF(SudiApplication.getInstance(), limitMarkKey), 0);
    }

    public boolean isShowDialogEachDayLimit(){
        return getShowDialogEachDayLimit() >= showDialogEachDayLimit;
    }

    public void showPermissionDialog(FragmentManager fragmentManager, String content, View.OnClickListener agreeListener, View.OnClickListener rejectListener) {
        // With the default limit of 1, the first call reads 0, shows the dialog and stores 1; a
        // second call on the same day reads 1, and since 1 >= 1 it returns without showing.
        if(getShowDialogEachDayLimit() >= showDialogEachDayLimit) return;
        QuickDialogFragment dialog = CommonDialog.create("权限申请说明", content, agreeListener, rejectListener);
        dialog.show(fragmentManager, "PermissionDialog");
        // The count rises when the dialog is shown, not when the user answers, so a dialog the
        // user never responds to still uses up a showing.
        markShowDialogEachDayLimit(getShowDialogEachDayLimit() + 1);
    }

    public void applyPhonePermission(FragmentActivity activity, RequestCallback resultCallback){
        List<String> permissions = new ArrayList<String>();
        permissions.add("android.permission.READ_PHONE_STATE");

        String message = "权限被拒提醒：\n\n为了正常使用个推推送、上班打卡、收车出车、一键呼叫、日志记录、行车轨迹等功能，需要您允许应用使用设备信息。";
        realApply(activity, permissions, message, resultCallback);
    }

    public void applyAndroid13NotifyPermission(FragmentActivity activity, RequestCallback resultCallback){
        // Below API 33 nothing is requested and resultCallback is never called, so callers must
        // not wait on it on older devices.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            List<String> permissions = new ArrayList<String>();
            permissions.add("android.permission.POST_NOTIFICATIONS");

            String message = "权限被拒提醒：\n\n为了正常使用司机订单轨迹记录、上线消息、订单通知、调度、打卡签到等功能，需要您允许应用发送通知。";
            realApply(activity, permissions, message, resultCallback);
        }
    }

    public void applyLocationPermission(FragmentActivity activity, RequestCallback resultCallback){
        List<String> permissions = new ArrayList<String>();
        // List order is: nearby Wi-Fi devices on API 33 and above, the location foreground-service
        // permission on API 34 and above, then fine location, coarse location and Wi-Fi state on
        // every level.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.NEARBY_WIFI_DEVICES");
        }
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            permissions.add("android.permission.FOREGROUND_SERVICE_LOCATION");
        }
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        permissions.add("android.permission.ACCESS_WIFI_STATE");

        String message = "权限被拒提醒：\n\n为了正常使用上班打卡、收车出车、日志记录、行车轨迹等功能，需要您允许应用使用设备定位。";
        realApply(activity, permissions, message, resultCallback);
    }

    public void applyFilePermission(FragmentActivity activity, RequestCallback resultCallback){
        List<String> permissions = new ArrayList<String>();

        String message = "权限被拒提醒：\n\n为了正常使用记录行车日志、订单轨迹、订单文件、上传自定义头像等功能，需要您授权使用设备文件读写权限。";
        // On API 33 and above, the three media-read permissions replace the external-storage
        // read/write pair.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_MEDIA_IMAGES");
            permissions.add("android.permission.READ_MEDIA_AUDIO");
            permissions.add("android.permission.READ_MEDIA_VIDEO");
        }else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        realApply(activity, permissions, message, resultCallback);
    }

    public void applyFileAndCameraPermission(FragmentActivity activity, RequestCallback resultCallback){
        List<String> permissions = new ArrayList<String>();

        String message = "权限被拒提醒：\n\n为了正常使用记录行车日志、订单轨迹、订单文件、上传自定义头像等功能，需要您授权使用设备文件读写权限。";
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_MEDIA_IMAGES");
            permissions.add("android.permission.READ_MEDIA_AUDIO");
            permissions.add("android.permission.READ_MEDIA_VIDEO");
        }else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // Requests the same file permissions as applyFilePermission with the camera added; it
        // reuses the file explanation message.
        permissions.add("android.permission.CAMERA");
        realApply(activity, permissions, message, resultCallback);
    }

    /**
     * 权限申请
     * @param activity
     * @param permissions 需要动态申请的权限
     * @param message 权限申请说明内容
     * @param resultCallback 权限申请结果回调
     */
    private void realApply(FragmentActivity activity,
                           List<String> permissions,
                           String message,
                           RequestCallback resultCallback){

        // PermissionX calls the explain callback with the denied permissions when a reason should
        // be shown, and the reason dialog shows the given message with grant and refuse buttons.
        // The final outcome then arrives in the callback passed to request.
        PermissionX.init(activity)
                .permissions(permissions)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, message, "授权", "拒绝");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // The caller's callback runs first; the short toast follows only when at
                        // least one permission was denied.
                        resultCallback.onResult(allGranted, grantedList, deniedList);
                        if (!allGranted) {
                            Toast.makeText(activity, "您已拒绝部分权限，无法正常使用部分功能", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
