/*
 * Assigns the btn_arrive Button, found under the decor view or a given root, to the activity; the
 * lookup fails if the view is missing or of another type. unbind clears the field and the target,
 * and throws IllegalStateException if called twice.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class ArriveActivity_ViewBinding implements Unbinder {
  private ArriveActivity target;

  public ArriveActivity_ViewBinding(ArriveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArriveActivity_ViewBinding(ArriveActivity target, View source) {
    this.target = target;

    target.btnArrive = Utils.findRequiredViewAsType(source, R.id.btn_arrive, "field 'btnArrive'", Button.class);
  }

  @Override
  public void unbind() {
    ArriveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnArrive = null;
  }
}
