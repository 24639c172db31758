/*
 * Binds four views of a PaySuccessActivity to its @BindView fields and clears them on unbind. The
 * one-argument constructor uses the window decor view as the root, and the two-argument
 * constructor performs each lookup. A lookup fails on a missing id or a view of the wrong class.
 * unbind works once: it drops the held activity first, so a repeat call throws.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are active; unbind sets it to null.
   */
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Requires the activity's layout to be set already, since the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // initData sets click listeners on these views, so the binding must run before it.
    target.rlContinue = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'rlContinue'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.rlEnd = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails at the check above.
    this.target = null;

    target.rlContinue = null;
    target.toolbar = null;
    target.imgLeft = null;
    target.rlEnd = null;
  }
}
