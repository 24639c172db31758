/*
 * Fills RegActivity's fields with its toolbar, the phone, password, repeat-password and code
 * inputs, a check box, a KeyboardView and a RelativeLayout. Clicks on the get-code text, the rule
 * text and the register button are routed to the activity's onViewClicked. Those three views are
 * also kept in private fields, so unbind can detach their listeners after the activity fields are
 * nulled. The constructor must run after the layout is set, and unbind works once.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

/**
 * Binds RegActivity's views by id and wires their click handler.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class RegActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegActivity target;

  /**
   * Private copies of the three clickable views, kept so their listeners can be removed after the
   * activity's fields are cleared.
   */
  private View viewTvGetVerficationCode;

  private View viewTvRule;

  private View viewBtnRegister;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast to its field's type, kept, then given a
    // listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etRePassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The lookup and the cast are separate steps, so the plain view is available for the listener
    // even though the field holds a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_verfication_code, "field 'tvGetVerficationCode' and method 'onViewClicked'");
    target.tvGetVerficationCode = Utils.castView(view, R.id.tv_get_verfication_code, "field 'tvGetVerficationCode'", TextView.class);
    viewTvGetVerficationCode = view;
    // Clicks are debounced, so a quick double tap on get-code calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    // The cast is to TextView, so a Button, or any other TextView subclass, in the layout also
    // passes.
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.registerCb = Utils.findRequiredViewAsType(source, R.id.register_cb, "field 'registerCb'", CheckBox.class);
    // The layout must declare this view as android.inputmethodservice.KeyboardView or a subclass,
    // otherwise the type check throws.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.rltongyi = Utils.findRequiredViewAsType(source, R.id.rl_tongyi, "field 'rltongyi'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // The guard runs before target is nulled, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field so the unbound activity holds no views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etRePassword = null;
    target.etCode = null;
    target.tvGetVerficationCode = null;
    target.tvRule = null;
    target.btnRegister = null;
    target.registerCb = null;
    target.keyboardView = null;
    target.rltongyi = null;

    // Uses the kept views because the activity fields are already null. Removing each listener
    // drops its reference to target.
    viewTvGetVerficationCode.setOnClickListener(null);
    viewTvGetVerficationCode = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
