/*
 * ButterKnife view binding for SameCityOrderActivity: the constructor looks up each listed view by
 * resource id inside a source view and stores it in the matching field of the activity, and unbind
 * later drops all of those references. The one-argument constructor uses the activity window's
 * decor view as the source, so it has to be called after the activity's layout is set. The
 * returned Unbinder is meant to be unbound once; a second unbind call throws.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class SameCityOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private SameCityOrderActivity target;

    public SameCityOrderActivity_ViewBinding(SameCityOrderActivity target) {
        // Delegates to the two-argument constructor with the whole window as the search root, so
        // any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent from source or the view is not of the stated class;
     * the quoted field text appears only in that error message. The layout therefore has to
     * contain all 37 ids listed here, or construction fails at the first missing one and leaves
     * the remaining fields unset.
     */
    public SameCityOrderActivity_ViewBinding(SameCityOrderActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", TextView.class);
        target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.tv_end_addr, "field 'tvEndAddr'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'rlNavigation'", RelativeLayout.class);
        target.rlCallPassenger = Utils.findRequiredViewAsType(source, R.id.rl_call_passenger, "field 'rlCallPassenger'", RelativeLayout.class);
        target.btnArrive = Utils.findRequiredViewAsType(source, R.id.btn_arrive, "field 'btnArrive'", Button.class);
        target.llTrumpet = Utils.findRequiredViewAsType(source, R.id.ll_trumpet, "field 'llTrumpet'", LinearLayout.class);
        // The layout element must be the Tencent map SDK's MapView class itself, or the type check
        // fails.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
        // The field btFailKeep is filled from the id bt_fal_keep; renaming either the field or the
        // id has to keep this pairing.
        target.btFailKeep = Utils.findRequiredViewAsType(source, R.id.bt_fal_keep, "field 'btFailKeep'", Button.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.llSound = Utils.findRequiredViewAsType(source, R.id.ll_sound, "field 'llSound'", LinearLayout.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.llNet = Utils.findRequiredViewAsType(source, R.id.ll_net, "field 'llNet'", LinearLayout.class);
        target.llTaxi = Utils.findRequiredViewAsType(source, R.id.ll_taxi, "field 'llTaxi'", LinearLayout.class);
        // The type is the androidx appcompat Toolbar, so the layout has to use that class rather
        // than the platform toolbar.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
        target.toobarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toobarTitle'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_time_price, "field 'tvTimePrice'", TextView.class);
        target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
        target.tvKmPrice = Utils.findRequiredViewAsType(source, R.id.tv_km_price, "field 'tvKmPrice'", TextView.class);
        target.rlKm = Utils.findRequiredViewAsType(source, R.id.rl_km, "field 'rlKm'", RelativeLayout.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.rlLongdis = Utils.findRequiredViewAsType(source, R.id.rl_longdis, "field 'rlLongdis'", RelativeLayout.class);
        target.tvLongdisPrice = Utils.findRequiredViewAsType(source, R.id.tv_longdis_price, "field 'tvLongdisPrice'", TextView.class);
        target.rlPeakhour = Utils.findRequiredViewAsType(source, R.id.rl_peakhour, "field 'rlPeakhour'", RelativeLayout.class);
        target.tvPeakPrice = Utils.findRequiredViewAsType(source, R.id.tv_peak_price, "field 'tvPeakPrice'", TextView.class);
        target.rlNight = Utils.findRequiredViewAsType(source, R.id.rl_night, "field 'rlNight'", RelativeLayout.class);
        target.tvNightPrice = Utils.findRequiredViewAsType(source, R.id.tv_night_price, "field 'tvNightPrice'", TextView.class);
        target.rlMin = Utils.findRequiredViewAsType(source, R.id.rl_min, "field 'rlMin'", RelativeLayout.class);
        target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before the view fields are nulled, so the
        // activity's fields can still be reset although this binding no longer points at it.
        SameCityOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released while the activity object lives on; any
        // use of these fields after unbind meets null.
        target.tvName = null;
        target.tvAddr = null;
        target.tvStartAddr = null;
        target.tvEndAddr = null;
        target.tvTime = null;
        target.rlNavigation = null;
        target.rlCallPassenger = null;
        target.btnArrive = null;
        target.llTrumpet = null;
        target.mapView = null;
        target.btFailKeep = null;
        target.llAmount = null;
        target.tvAmount = null;
        target.llSound = null;
        target.tvCost = null;
        target.tvHint = null;
        target.etPrice = null;
        target.llNet = null;
        target.llTaxi = null;
        target.toolBar = null;
        target.toobarTitle = null;
        target.llPrice = null;
        target.tvTimePrice = null;
        target.tvKm = null;
        target.tvKmPrice = null;
        target.rlKm = null;
        target.rlTime = null;
        target.tvMin = null;
        target.imgLeft = null;
        target.rlLongdis = null;
        target.tvLongdisPrice = null;
        target.rlPeakhour = null;
        target.tvPeakPrice = null;
        target.rlNight = null;
        target.tvNightPrice = null;
        target.rlMin = null;
        target.tvMinPrice = null;
    }
}
