/*
 * Shows the dialog_cost layout in an untitled dialog that spans the full screen width and is only
 * as tall as its content. Every constructor runs the same init, and tapping outside the dialog
 * cancels it.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.belredor.taxidriver.R;

public class CostDialog extends BaseDialog {


	public CostDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	public CostDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public CostDialog(Context context) {
		super(context);
		init();
	}


	private void init(){
		// Must come before setContentView; Android rejects feature requests once content has been
		// added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_cost);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 获取对话框当前的参数值
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Full width with content height; onWindowAttributesChanged below applies these edited
        // attributes to the window.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(p);
		setCanceledOnTouchOutside(true);
	}
}
