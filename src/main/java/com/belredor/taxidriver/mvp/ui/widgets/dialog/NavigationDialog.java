/*
 * Bottom-style navigation chooser with two layouts. In single mode only bt_address is shown;
 * otherwise shangchuanBtn and cancelBtn are shown. SetGoStartClick wires whichever start button is
 * visible, SetGoEndClick wires cancelBtn, and the bt_cancel button always dismisses the dialog.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.jayfeng.lesscode.core.ViewLess;
import com.belredor.taxidriver.R;

public class NavigationDialog extends BaseDialog {

    private Button bt_address;
    private Button shangchuanBtn,cancelBtn,clBtn;
    /**
     * Read inside init, so only the four-argument constructor can make it true; the assignment
     * there runs before init is called.
     */
    private Boolean isSingle=false;
    public NavigationDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public NavigationDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public NavigationDialog(Context context) {
        super(context);
        init();
    }
    public NavigationDialog(Context context,Boolean isSingle,int theme) {
        super(context, theme);
        this.isSingle=isSingle;
        init();
    }


    private void init(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_navigation);
        bt_address= ViewLess.$(NavigationDialog.this, R.id.bt_address);
        // The field named cancelBtn is bound to bt_gaode, and clBtn, bound to bt_cancel, is the
        // button that closes the dialog.
        shangchuanBtn=ViewLess.$(NavigationDialog.this, R.id.bt_baidu);
        cancelBtn=ViewLess.$(NavigationDialog.this,R.id.bt_gaode);
        clBtn=ViewLess.$(NavigationDialog.this,R.id.bt_cancel);
        clBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 获取对话框当前的参数值
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(p);
        setCanceledOnTouchOutside(true);

        // Visibility is decided once during construction, so changing isSingle later has no effect
        // on the layout.
        if(isSingle){
            bt_address.setVisibility(View.VISIBLE);
            shangchuanBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        }else{
            bt_address.setVisibility(View.GONE);
            shangchuanBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes the handler to bt_address in single mode and to shangchuanBtn otherwise, matching
     * which button init left visible.
     */
    public void SetGoStartClick(View.OnClickListener goStartclick) {
        if(isSingle){
            bt_address.setOnClickListener(goStartclick);
        }else{
            shangchuanBtn.setOnClickListener(goStartclick);
        }
    }
    /**
     * Always targets cancelBtn, which init hides in single mode.
     */
    public void SetGoEndClick(View.OnClickListener goEndclick) {
        cancelBtn.setOnClickListener(goEndclick);
    }
}
