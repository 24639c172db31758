/*
 * A bottom-anchored, full-width dialog with two choice buttons and a cancel button. Every
 * constructor calls init, which loads the layout, finds the buttons and sets the window position
 * and animation. Callers attach behavior to the two choice buttons with the setters after
 * construction. The field shangchuanBtn holds bt_baidu and cancelBtn holds bt_gaode. Only the
 * bt_cancel button gets a listener here.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.jayfeng.lesscode.core.ViewLess;
import com.belredor.taxidriver.R;

public class SelectMapDialog extends BaseDialog {


    private Button shangchuanBtn;

    private Button cancelBtn;

    private Button clBtn;

    public SelectMapDialog(Context context, int themeId) {
        super(context, themeId);
        init();
    }

    public SelectMapDialog(Context context, boolean cancelable,
                           DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public SelectMapDialog(Context context) {
        super(context);
        init();
    }

    private void init() {

        // The title feature must be requested before setContentView, or Android throws when
        // content is already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo);
        shangchuanBtn = ViewLess.$(this, R.id.bt_baidu);
        cancelBtn = ViewLess.$(this, R.id.bt_gaode);
        clBtn = ViewLess.$(this, R.id.bt_cancel);
        // Cancel only dismisses the dialog, so callers need not wire it.
        clBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMapDialog.this.dismiss();
            }
        });
        Window window = this.getWindow();


        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Place the dialog at the bottom of the screen, full width
        wl.x = 0;
        // The full display height is used as the vertical offset.
        wl.y = windowManager.getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Hands the edited attributes back to the dialog so the new size and position take effect.
        this.onWindowAttributesChanged(wl);
        this.setCanceledOnTouchOutside(true);

    }


    /**
     * Replaces any earlier listener on bt_baidu; the dialog is not dismissed unless the listener
     * does it.
     */
    public void SetBaiduClick(View.OnClickListener listener) {
        shangchuanBtn.setOnClickListener(listener);
    }

    public void SetGaoDeClick(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }
}
