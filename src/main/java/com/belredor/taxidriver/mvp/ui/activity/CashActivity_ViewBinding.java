/*
 * Looks up eight views of a CashActivity by id, seven TextViews and one EditText, and stores them
 * in its fields. unbind clears each one. Lookup runs under the decor view unless a root view is
 * passed in.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

/**
 * Binds CashActivity's views by id.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // The window's decor view is the search root, so the content view must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(CashActivity target, View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
    // Here the field names and ids differ: tvCarNum reads tv_car_number and tvName reads
    // tv_per_name. Renaming a layout id means updating these lookups too.
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_per_name, "field 'tvName'", TextView.class);
    // etAccount is the only field typed as EditText. A plain TextView at ed_account would fail the
    // type check and throw.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'etAccount'", EditText.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    // The toolbar views are bound like the rest, so this layout must contain both
    // toolbar_right_title and toolbar_title.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking the target and nulling the field before clearing means only the first unbind
    // proceeds; any later call throws.
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvSubName = null;
    target.tvCarNum = null;
    target.tvName = null;
    target.etAccount = null;
    target.tvCash = null;
    target.toolbarRightTitle = null;
    target.toolbarTitle = null;
  }
}
