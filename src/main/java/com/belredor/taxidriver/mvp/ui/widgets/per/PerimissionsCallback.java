/*
 * Callback that receives the granted and the denied permissions as enum values.
 */
package com.belredor.taxidriver.mvp.ui.widgets.per;

import java.util.ArrayList;

/**
 * 权限接口回调
 */
public interface PerimissionsCallback {

	void onGranted(ArrayList<PermissionEnum> perms);

	void onDenied(ArrayList<PermissionEnum> perms);
}
