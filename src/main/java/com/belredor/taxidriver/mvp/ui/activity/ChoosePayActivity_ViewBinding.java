/*
 * Assigns and clears ChoosePayActivity's three view fields. The constructor looks up each id in a
 * root view and fails if a view is missing or has the wrong type. unbind nulls those fields and
 * the stored target, so a second unbind throws IllegalStateException.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class ChoosePayActivity_ViewBinding implements Unbinder {
  private ChoosePayActivity target;

  @UiThread
  public ChoosePayActivity_ViewBinding(ChoosePayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePayActivity_ViewBinding(ChoosePayActivity target, View source) {
    this.target = target;

    target.wxPay = Utils.findRequiredViewAsType(source, R.id.weChatPayRl, "field 'wxPay'", RelativeLayout.class);
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.aliPayRl, "field 'aliPay'", RelativeLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxPay = null;
    target.aliPay = null;
    target.tvPayMoney = null;
  }
}
