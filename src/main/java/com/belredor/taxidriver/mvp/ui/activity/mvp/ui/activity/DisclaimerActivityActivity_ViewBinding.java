/*
 * Connects a DisclaimerActivityActivity to its layout. The constructor finds a text view, a
 * WebView and the agree and refuse buttons by id and stores them in the activity's fields. unbind
 * sets those fields back to null and detaches the binding from the activity.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class DisclaimerActivityActivity_ViewBinding implements Unbinder {
  private DisclaimerActivityActivity target;

  public DisclaimerActivityActivity_ViewBinding(DisclaimerActivityActivity target) {
    // Without an explicit root view, lookups start at the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DisclaimerActivityActivity_ViewBinding(DisclaimerActivityActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException that names the field when the id is missing or the
    // view has the wrong type.
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", WebView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", Button.class);
    target.refuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'refuse'", Button.class);
  }

  @Override
  public void unbind() {
    DisclaimerActivityActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView5 = null;
    target.disclaimer = null;
    target.agree = null;
    target.refuse = null;
  }
}
