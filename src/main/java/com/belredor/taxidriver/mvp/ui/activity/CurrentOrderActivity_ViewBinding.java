/*
 * Fills CurrentOrderActivity's view fields from a root view by resource id, one required lookup
 * per field, and clears them again in unbind. No click listeners are attached, so unbind only
 * nulls fields. Each lookup throws if its id is missing or the view has another class, and fields
 * bound before the failure stay set.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class CurrentOrderActivity_ViewBinding implements Unbinder {
  private CurrentOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set.
   */
  public CurrentOrderActivity_ViewBinding(CurrentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurrentOrderActivity_ViewBinding(CurrentOrderActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_lineName, "field 'tvLineName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // btOrderFinish and btDriverStart are bound to the ids btn_order_finish and btn_driver_start;
    // the field names differ from the ids, so renaming either side must keep this pairing.
    target.btOrderFinish = Utils.findRequiredViewAsType(source, R.id.btn_order_finish, "field 'btOrderFinish'", Button.class);
    target.btDriverStart = Utils.findRequiredViewAsType(source, R.id.btn_driver_start, "field 'btDriverStart'", Button.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.addressLocation = Utils.findRequiredViewAsType(source, R.id.address_location, "field 'addressLocation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CurrentOrderActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvLineName = null;
    target.tvNum = null;
    target.tvCost = null;
    target.tvType = null;
    target.tvState = null;
    target.recyclerview = null;
    target.btOrderFinish = null;
    target.btDriverStart = null;
    target.tvCarNum = null;
    target.tvGoodsNum = null;
    target.addressLocation = null;
  }
}
