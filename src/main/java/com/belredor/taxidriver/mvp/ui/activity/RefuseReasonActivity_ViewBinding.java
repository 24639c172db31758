/*
 * Finds RefuseReasonActivity's five reason check boxes, their five labels, the free-text reason
 * field and the refuse button under a root view, and stores each in the matching activity field.
 * No click listeners are attached here, so unbind only has to clear the fields. The constructor
 * needs the activity's layout to be set already, and unbind works once.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

/**
 * Binds RefuseReasonActivity's views by id.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class RefuseReasonActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls this, which makes a repeated unbind throw.
   */
  private RefuseReasonActivity target;

  @UiThread
  public RefuseReasonActivity_ViewBinding(RefuseReasonActivity target) {
    // The decor view is the search root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseReasonActivity_ViewBinding(RefuseReasonActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so binding succeeds
    // only when all twelve views exist.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_reason1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_reason2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_reason3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_reason4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_reason5, "field 'cb5'", CheckBox.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // btn_refuse is only stored here; this binding attaches no listener to it.
    target.btn_refuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btn_refuse'", Button.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
  }

  @Override
  public void unbind() {
    RefuseReasonActivity target = this.target;
    // This check runs before target is cleared, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references means the activity no longer holds these views once it is unbound.
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.etReason = null;
    target.btn_refuse = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
  }
}
