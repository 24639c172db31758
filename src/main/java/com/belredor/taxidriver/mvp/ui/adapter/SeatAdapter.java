/*
 * Renders a Seat order row and chooses which action area it shows. convert first maps the status
 * of orders whose type is "1" onto the numbers used by the main switch. It then shows one of the
 * QR code, phone or accept/refuse areas. Finally it fills the row's text and registers the child
 * views whose taps go to the adapter's child click listener.
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.CommonUtil;
import com.belredor.taxidriver.mvp.model.entity.Seat;

import java.util.List;

public class SeatAdapter extends BaseQuickAdapter<Seat, BaseViewHolder> {


    public SeatAdapter(Context context, List<Seat> line, int itemLayoutResId) {
        super(itemLayoutResId, line);
    }

    @Override
    protected void convert(BaseViewHolder holder, Seat item) {
        // state starts as the raw order status and may be replaced below; tv_order_state still
        // shows text for the raw status.
        String state=item.getOrderStatus();
        //订单类型为1时，先把状态换算后再决定显示哪些按钮
        if(item.getOrderType().equals("1")){
            // Integer.valueOf throws NumberFormatException for a non-numeric status. The mapping
            // sends 4 and 5 to 8, 6 to 7, 8 to 10, 9 to 6, 10 and 11 to 4, and 12 to 13; any other
            // value passes through unchanged.
            switch (Integer.valueOf(state)){
                case 4:
                case 5:
                    state="8";
                    break;
                case 6:
                    state="7";
                    break;
                case 8:
                    state="10";
                    break;
                case 9:
                    state="6";
                    break;
                case 10:
                case 11:
                    state="4";
                    break;
                case 12:
                    state="13";
                    break;
            }
        }
        // Status 8 shows the QR or phone area depending on the channel, 3 shows phone, and 7
        // depends on pay status; every other value shows accept/refuse. For example, a type "1"
        // order with raw status 5 becomes 8 and takes the first case, while raw 9 becomes 6 and
        // falls to default.
        switch (Integer.valueOf(state)){

            case 8:
                //渠道为0或4的订单显示二维码，其他的显示电话
                if("0".equals(item.getOrderChannel())||"4".equals(item.getOrderChannel())){

                    Log.e("TAG", "12344:state 8 " );
                    holder.getView(R.id.ll_qrcode).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_phone).setVisibility(View.GONE);
                    holder.getView(R.id.ll_accept_refuse).setVisibility(View.GONE);
                    holder.getView(R.id.tv_order_state).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_pay_state).setVisibility(View.VISIBLE);
                }else {

                    holder.getView(R.id.ll_phone).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_qrcode).setVisibility(View.GONE);
                    holder.getView(R.id.ll_accept_refuse).setVisibility(View.GONE);
                    holder.getView(R.id.tv_order_state).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_pay_state).setVisibility(View.VISIBLE);

                }


                break;
            case 3:
                holder.getView(R.id.ll_accept_refuse).setVisibility(View.GONE);
                holder.getView(R.id.ll_phone).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_qrcode).setVisibility(View.GONE);
                holder.getView(R.id.tv_order_state).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_pay_state).setVisibility(View.VISIBLE);

                break;

            case 7:

                // Pay status "0" gets the QR area. Any other value hides all three action areas
                // and makes ll_title visible instead.
                if("0".equals(item.getOrderPayStatus())){

                    holder.getView(R.id.ll_qrcode).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_phone).setVisibility(View.GONE);
                    holder.getView(R.id.ll_accept_refuse).setVisibility(View.GONE);
                    holder.getView(R.id.tv_order_state).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_pay_state).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.ll_qrcode).setVisibility(View.GONE);
                    holder.getView(R.id.ll_accept_refuse).setVisibility(View.GONE);
                    holder.getView(R.id.ll_phone).setVisibility(View.GONE);
                    holder.getView(R.id.ll_title).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_order_state).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_pay_state).setVisibility(View.VISIBLE);
                }

                break;
            // Unmatched statuses, including mapped results 10, 13, 4 and 6, show the accept/refuse
            // buttons and hide the status and pay labels.
            default:
                holder.getView(R.id.ll_accept_refuse).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_phone).setVisibility(View.GONE);
                holder.getView(R.id.ll_qrcode).setVisibility(View.GONE);
                holder.getView(R.id.tv_order_state).setVisibility(View.GONE);
                holder.getView(R.id.tv_pay_state).setVisibility(View.GONE);
                break;
        }
        // Runs after the switch so that type "1" orders never show the QR area, overriding what
        // cases 8 and 7 chose.
        if(item.getOrderType().equals("1")){
            holder.getView(R.id.ll_qrcode).setVisibility(View.GONE);
        }
        Log.e("seatitem", "convert: " + item.toString());
        // tv_phone is written twice, and the rider phone set on the next line is what stays
        // displayed.
        holder.setText(R.id.tv_phone, item.getPhone());
        holder.setText(R.id.tv_phone, item.getRiderPhone());
        holder.setText(R.id.tv_order_state, CommonUtil.getOrderStatus(item.getOrderStatus()));
        holder.setText(R.id.tv_num, item.getQuantity()+CommonUtil.getOrderTripTypeStr(item.getOrderTripType()));
        holder.setText(R.id.tv_trip_type, CommonUtil.getOrderTripType(item.getOrderTripType()));
        holder.setText(R.id.tv_pay_state, CommonUtil.getOrderPayStatus(item.getOrderPayStatus()));
        holder.setText(R.id.tv_orign_type, CommonUtil.getOrderOrignStatus(item.getOrderChannel()));
        holder.setText(R.id.tv_date, item.getOrderStartTime());

        holder.setText(R.id.tv_start_addr, item.getStartLocation());
        holder.setText(R.id.tv_end_addr, item.getEndLocation());

        // Taps on all six ids are passed to the adapter's child click listener, which decides what
        // each one does.
        holder.addOnClickListener(R.id.iv_phone);
        holder.addOnClickListener(R.id.ll_phone);
        holder.addOnClickListener(R.id.iv_qrcode);
        holder.addOnClickListener(R.id.ll_qrcode);
        holder.addOnClickListener(R.id.btn_accept);
        holder.addOnClickListener(R.id.btn_refuse);


    }

}
