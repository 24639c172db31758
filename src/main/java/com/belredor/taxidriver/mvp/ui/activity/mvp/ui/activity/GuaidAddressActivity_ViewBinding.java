/*
 * Binds the map view of a GuaidAddressActivity to its mapview field by id, and unbind clears that
 * field and detaches the binding.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class GuaidAddressActivity_ViewBinding implements Unbinder {
  private GuaidAddressActivity target;

  public GuaidAddressActivity_ViewBinding(GuaidAddressActivity target) {
    // Without a root view, the lookup searches the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public GuaidAddressActivity_ViewBinding(GuaidAddressActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mapview when the id is missing or the view is not a
    // MapView.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
  }

  @Override
  public void unbind() {
    GuaidAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
  }
}
