/*
 * Payment choice dialog with two buttons, weixin and ali, whose click handlers the caller supplies
 * through the two setters. init removes the title, loads the layout, applies a window animation
 * style, sets the window to full width and content height, and lets an outside tap cancel it.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.jayfeng.lesscode.core.ViewLess;
import com.belredor.taxidriver.R;

public class PayDialog extends BaseDialog {

	private Button weixin, ali;

	public PayDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	public PayDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public PayDialog(Context context) {
		super(context);
		init();
	}

	private void init(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_pay);
        weixin= ViewLess.$(this, R.id.bt_baidu);
        ali= ViewLess.$(this, R.id.bt_gaode);
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams param = window.getAttributes();



        // 获取对话框当前的参数值
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        param.x = 0;
        // x is 0 and y is set to the display height in pixels; both are applied together with the
        // size by onWindowAttributesChanged below.
        param.y = windowManager.getDefaultDisplay().getHeight();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(param);
		// Nothing here sets a listener on the buttons; without the setters, taps on them do
		// nothing.
		setCanceledOnTouchOutside(true);
	}

	public void setWeixinClick(View.OnClickListener weixinClick) {
		weixin.setOnClickListener(weixinClick);
	}
	public void setAliClick(View.OnClickListener payClick) {
		ali.setOnClickListener(payClick);
	}
}
