/*
 * Dialog base class whose only addition is initBottomSize, which changes the dialog window's
 * gravity and layout size.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类；initBottomSize 让窗口贴底、占满宽度
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void initBottomSize() {
        // Both settings go to the window, so MATCH_PARENT width and WRAP_CONTENT height apply to
        // the whole dialog, not only its content view.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
