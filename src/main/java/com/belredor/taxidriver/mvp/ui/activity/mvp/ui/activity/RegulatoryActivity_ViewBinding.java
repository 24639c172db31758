/*
 * Connects a RegulatoryActivity to its layout. It finds a text view, a WebView and the agree
 * button by id and stores them in the activity's fields. There is no refuse button in this
 * binding, and unbind clears the three fields.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class RegulatoryActivity_ViewBinding implements Unbinder {
  private RegulatoryActivity target;

  public RegulatoryActivity_ViewBinding(RegulatoryActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegulatoryActivity_ViewBinding(RegulatoryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has the wrong type.
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", WebView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", Button.class);
  }

  @Override
  public void unbind() {
    RegulatoryActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView5 = null;
    target.disclaimer = null;
    target.agree = null;
  }
}
