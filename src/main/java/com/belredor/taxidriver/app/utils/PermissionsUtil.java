/*
 * Holds the callback interface for permission request results, with one method for granted and one
 * for denied permissions, each given the request code.
 */
package com.belredor.taxidriver.app.utils;

/**
 * 权限申请回调
 */
public class PermissionsUtil {

    public interface IPermissionsCallback {
        void onPermissionsGranted(int requestCode, String... perms);

        void onPermissionsDenied(int requestCode, String... perms);
    }
}
