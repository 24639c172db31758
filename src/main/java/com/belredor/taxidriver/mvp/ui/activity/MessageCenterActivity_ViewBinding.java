/*
 * Links MessageCenterActivity's title view, toolbar and XListView fields to its layout, and clears
 * them in unbind. No listeners are attached, so unbind only nulls fields.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;

/**
 * Binds MessageCenterActivity's views by id.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Without an explicit root, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    // Each id is resolved on its own, so the order of these lookups has no effect.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'mListView'", XListView.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mListView = null;
  }
}
