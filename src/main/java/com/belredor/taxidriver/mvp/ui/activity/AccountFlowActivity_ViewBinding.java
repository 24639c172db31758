/*
 * Binds the toolbar_right_title view into the activity's field, looking it up from the window
 * decor view unless a root is given. findRequiredViewAsType fails if the view is absent or is not
 * a TextView. unbind nulls the field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class AccountFlowActivity_ViewBinding implements Unbinder {
  private AccountFlowActivity target;

  public AccountFlowActivity_ViewBinding(AccountFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountFlowActivity_ViewBinding(AccountFlowActivity target, View source) {
    this.target = target;

    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTitle = null;
  }
}
