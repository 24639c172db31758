/*
 * Binds ForgetPasswordActivity's toolbar, phone, password and code inputs, a KeyboardView and two
 * clickable views by resource id. Both clickable views forward clicks to the activity's
 * onViewClicked method through debouncing listeners. Their untyped references are kept so unbind
 * can detach the listeners after it has nulled the typed fields. unbind works once and throws on a
 * second call.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Untyped copies of the two clickable views, kept only so unbind can remove their listeners.
   */
  private View verificationCodeClickable;
  private View sureClickable;

  /**
   * Uses the decor view as the search root, so it must run after setContentView.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Fetched untyped so the same view fills the typed field and the listener copy; the message
    // names the field and onViewClicked for the exception thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_verfication_code, "field 'tvGetVerficationCode' and method 'onViewClicked'");
    target.tvGetVerficationCode = Utils.castView(view, R.id.tv_get_verfication_code, "field 'tvGetVerficationCode'", TextView.class);
    verificationCodeClickable = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both handlers call the same method with the clicked view, so onViewClicked has only that
        // argument to tell the two sources apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as android.inputmethodservice.KeyboardView; a view of another class under this id
    // makes the lookup throw.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Checking and then nulling target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etCode = null;
    target.tvGetVerficationCode = null;
    target.btnSure = null;
    target.keyboardView = null;

    // Each listener holds the activity, so clearing it removes the view's link to the activity
    // before the binding drops the view itself.
    verificationCodeClickable.setOnClickListener(null);
    verificationCodeClickable = null;
    sureClickable.setOnClickListener(null);
    sureClickable = null;
  }
}
