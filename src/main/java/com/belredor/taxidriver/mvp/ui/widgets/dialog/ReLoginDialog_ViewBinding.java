/*
 * Binds the ReLoginDialog's btGoLogin field to the btn_go_login button in a view tree. unbind
 * releases the target and the field, and is allowed once.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class ReLoginDialog_ViewBinding implements Unbinder {
  private ReLoginDialog target;

  public ReLoginDialog_ViewBinding(ReLoginDialog target) {
    // Delegates using the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ReLoginDialog_ViewBinding(ReLoginDialog target, View source) {
    this.target = target;

    target.btGoLogin = Utils.findRequiredViewAsType(source, R.id.btn_go_login, "field 'btGoLogin'", Button.class);
  }

  @Override
  public void unbind() {
    ReLoginDialog target = this.target;
    // Calling unbind again after the target is cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btGoLogin = null;
  }
}
