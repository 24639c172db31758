// Stand-in for MVPArms (com.jess.arms) PermissionUtil: asks for permissions through RxPermissions.
package com.jess.arms.utils;

import android.Manifest;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();
    }

    private static void request(final RequestPermission callback, RxPermissions rxPermissions, final IView view,
                                RxErrorHandler errorHandler, String... permissions) {
        boolean granted = true;
        for (String p : permissions) granted &= rxPermissions.isGranted(p);
        if (granted) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.request(permissions).subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
            @Override
            public void onNext(Boolean ok) {
                if (ok) callback.onRequestPermissionSuccess();
                else view.showMessage("请求权限失败");
            }
        });
    }

    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions, IView view, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, view, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void launchCamera(RequestPermission callback, RxPermissions rxPermissions, IView view, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, view, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }
}
