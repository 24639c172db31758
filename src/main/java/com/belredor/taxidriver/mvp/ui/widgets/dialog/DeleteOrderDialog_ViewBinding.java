/*
 * Binds the DeleteOrderDialog's btGoLogin field to the btn_go_login button in the given view tree.
 * unbind clears the field and may run only once.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class DeleteOrderDialog_ViewBinding implements Unbinder {
  private DeleteOrderDialog target;

  public DeleteOrderDialog_ViewBinding(DeleteOrderDialog target) {
    // With no root view given, the lookup searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteOrderDialog_ViewBinding(DeleteOrderDialog target, View source) {
    this.target = target;

    target.btGoLogin = Utils.findRequiredViewAsType(source, R.id.btn_go_login, "field 'btGoLogin'", Button.class);
  }

  @Override
  public void unbind() {
    DeleteOrderDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btGoLogin = null;
  }
}
