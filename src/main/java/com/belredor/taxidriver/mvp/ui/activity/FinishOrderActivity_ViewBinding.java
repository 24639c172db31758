/*
 * Binds FinishOrderActivity's text fields and its btnPay button by resource id, starting from a
 * root view, and nulls them all in unbind. Only lookups happen here, with no listeners, so button
 * clicks must be wired elsewhere. A missing id or a mismatched class makes the constructor throw.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class FinishOrderActivity_ViewBinding implements Unbinder {
  private FinishOrderActivity target;

  /**
   * Searches the window's decor view, so call it after the layout is set on the activity.
   */
  public FinishOrderActivity_ViewBinding(FinishOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishOrderActivity_ViewBinding(FinishOrderActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDriverCost = Utils.findRequiredViewAsType(source, R.id.tv_driver_cost, "field 'tvDriverCost'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_lineName, "field 'tvLineName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // btnPay gets no click handler from this binding, only its field.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvDriverCost = null;
    target.tvLineName = null;
    target.tvCost = null;
    target.tvType = null;
    target.tvState = null;
    target.btnPay = null;
    target.tvHint = null;
    target.tvCarNum = null;
    target.tvGoodsNum = null;
  }
}
