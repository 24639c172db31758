/*
 * Extends BaseDialog with one Button field, btGoLogin, and a constructor that only hands the
 * Context to BaseDialog.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.content.Context;
import android.widget.Button;

/**
 * 只有一个 btn_go_login 按钮的对话框（由 ReLoginDialog_ViewBinding 绑定）
 */
public class ReLoginDialog extends BaseDialog {

    Button btGoLogin;

    public ReLoginDialog(Context context) {
        super(context);
    }
}
