/*
 * Binds six views of a MonthOrdersActivity to its fields from a view tree and clears them again on
 * unbind. The one-argument constructor uses the activity's window decor view as the root, and the
 * two-argument constructor does every lookup. Each lookup fails if the id is absent or the view is
 * of another class. unbind can succeed once per binding: it drops the held activity first, so a
 * second call throws.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;

public class MonthOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null afterwards marks this binding as cleared.
   */
  private MonthOrdersActivity target;

  @UiThread
  public MonthOrdersActivity_ViewBinding(MonthOrdersActivity target) {
    // The decor view is the whole window, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthOrdersActivity_ViewBinding(MonthOrdersActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing from the tree
    // or the view is not the requested class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imageView'", ImageView.class);
    target.outCity = Utils.findRequiredViewAsType(source, R.id.out_city, "field 'outCity'", TextView.class);
    target.sameCity = Utils.findRequiredViewAsType(source, R.id.same_city, "field 'sameCity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'mListView'", XListView.class);
    target.arroundCity = Utils.findRequiredViewAsType(source, R.id.city_arround, "field 'arroundCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the null check above.
    this.target = null;

    target.imageView = null;
    target.outCity = null;
    target.sameCity = null;
    target.tvTitle = null;
    target.mListView = null;
    target.arroundCity = null;
  }
}
