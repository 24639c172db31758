/*
 * Extends BaseDialog with one Button field, btGoLogin, and a constructor that only passes the
 * Context on to BaseDialog.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.content.Context;
import android.widget.Button;

/**
 * 只有一个 btn_go_login 按钮的对话框（由 DeleteOrderDialog_ViewBinding 绑定）
 */
public class DeleteOrderDialog extends BaseDialog {

    Button btGoLogin;

    public DeleteOrderDialog(Context context) {
        super(context);
    }
}
