/*
 * Looks up each view field of a RemarkDialog in a view tree and assigns it, then clears those
 * fields again on unbind. The one-argument constructor searches the dialog's own window, and the
 * two-argument form searches any given view. Each lookup is required, so a missing id or a view of
 * the wrong class fails at construction. The unbind method may run only once per binding.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class RemarkDialog_ViewBinding implements Unbinder {
    private RemarkDialog target;

    public RemarkDialog_ViewBinding(RemarkDialog target) {
        // The window's decor view holds the dialog's content, so the dialog's layout must already
        // be set when this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public RemarkDialog_ViewBinding(RemarkDialog target, View source) {
        this.target = target;

        target.llFlightNo = Utils.findRequiredViewAsType(source, R.id.ll_flight_no, "field 'llFlightNo'", LinearLayout.class);
        target.tvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tvFlightNo'", TextView.class);
        target.llReceviverName = Utils.findRequiredViewAsType(source, R.id.ll_receiver_name, "field 'llReceviverName'", LinearLayout.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.llReceiverPhone = Utils.findRequiredViewAsType(source, R.id.ll_receiver_phone, "field 'llReceiverPhone'", LinearLayout.class);
        target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
        // The et_remark view is bound as a plain TextView, so only TextView methods are reachable
        // through etRemark.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        RemarkDialog target = this.target;
        // A second unbind on the same binding throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFlightNo = null;
        target.tvFlightNo = null;
        target.llReceviverName = null;
        target.tvReceiverName = null;
        target.llReceiverPhone = null;
        target.tvReceiverPhone = null;
        target.etRemark = null;
    }
}
