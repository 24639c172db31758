/*
 * Connects wechatLunchActivity's view fields and its onViewClicked handler to the views with ids
 * et_phone, et_password and btn_sure. Each view is looked up under the source view, cast, stored
 * in the target field, and given a debouncing click listener that calls onViewClicked. The views
 * are also kept here so unbind can remove those listeners and clear the fields. The one-argument
 * constructor uses the window's decor view as the source.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class wechatLunchActivity_ViewBinding implements Unbinder {
  private wechatLunchActivity target;

  private View etPhoneView;
  private View etPasswordView;
  private View btnSureView;

  public wechatLunchActivity_ViewBinding(wechatLunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public wechatLunchActivity_ViewBinding(final wechatLunchActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with the given description, if the id is not found under source; castView throws if
    // the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onViewClicked'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    etPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    wechatLunchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.btnSure = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    etPhoneView.setOnClickListener(null);
    etPhoneView = null;
    etPasswordView.setOnClickListener(null);
    etPasswordView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
