/*
 * Shows Seat orders with BaseQuickAdapter. convert fills each row's rider phone, status, quantity,
 * trip type, pay state, channel, start time and addresses from one Seat, turning status codes into
 * text through CommonUtil.
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.CommonUtil;
import com.belredor.taxidriver.mvp.model.entity.Seat;

import java.util.List;

public class QRCodeAdapter extends BaseQuickAdapter<Seat, BaseViewHolder> {



    public QRCodeAdapter(Context context, List<Seat> line, int itemLayoutResId) {
        // Only the layout id and the seat list reach the base class, which manages the list from
        // then on.
        super(itemLayoutResId, line);
    }

    @Override
    protected void convert(BaseViewHolder holder, Seat item) {
        Log.e("seatitem", "convert: " + item.toString());
        holder.setText(R.id.tv_phone, item.getRiderPhone());
        holder.setText(R.id.tv_order_state, CommonUtil.getOrderStatus(item.getOrderStatus()));
        // The quantity is followed by a unit text chosen from the trip type.
        holder.setText(R.id.tv_num, item.getQuantity()+CommonUtil.getOrderTripTypeStr(item.getOrderTripType()));
        holder.setText(R.id.tv_trip_type, CommonUtil.getOrderTripType(item.getOrderTripType()));
        holder.setText(R.id.tv_pay_state, CommonUtil.getOrderPayStatus(item.getOrderPayStatus()));
        holder.setText(R.id.tv_orign_type, CommonUtil.getOrderOrignStatus(item.getOrderChannel()));
        holder.setText(R.id.tv_date, item.getOrderStartTime());
        holder.setText(R.id.tv_start_addr, item.getStartLocation());
        holder.setText(R.id.tv_end_addr, item.getEndLocation());
        // Registers the phone icon and its container as child click targets, so the adapter's
        // child click listener receives their taps.
        holder.addOnClickListener(R.id.iv_phone);
        holder.addOnClickListener(R.id.ll_phone);


    }

}
