/*
 * Lists withdrawal records in a ListView from a list of CashDetailRequestModel pay-to-cash beans
 * supplied through setDatas. getView inflates listview_cash_item once per row view and caches its
 * TextViews in a holder kept in the view's tag. It then fills bank name, card number, card name,
 * amount, status and time from the bean at that position. Status text comes from
 * CommonUtil.getCashType, so the mapping of status codes to labels lives there.
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.CommonUtil;
import com.belredor.taxidriver.volley.requestModel.CashDetailRequestModel;

import java.util.List;

/**
 * 提现详情适配器
 */
public class CashDetailAdapter extends BaseAdapter {

    /**
     * Null until setDatas is called; getCount then reports 0, so the ListView asks getView for no
     * rows.
     */
    private List<CashDetailRequestModel.DataBean.PayToCashListBean> datas;

    private Context context;

    public CashDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * 传入回来的数据集进行刷新适配器
     */
    public void setDatas(List<CashDetailRequestModel.DataBean.PayToCashListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder built here is only used when a view is inflated; a recycled view brings its
        // own holder through the tag.
        MyViewHolder holder = new MyViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.listview_cash_item, parent, false);

            holder.tvline = (TextView) convertView.findViewById(R.id.tv_luxian);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tvStyle = (TextView) convertView.findViewById(R.id.tv_style);
            holder.tvPay = (TextView) convertView.findViewById(R.id.tv_pay);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvCarNum = (TextView) convertView.findViewById(R.id.tvCarNum);
            holder.tvGoodsNum = (TextView) convertView.findViewById(R.id.tvGoodsNum);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        // Each field is appended to an empty string, so a null bean value shows as the text "null"
        // instead of reaching setText as null, and non-string values are turned into text.
        holder.tvline.setText(datas.get(position).getBankName() + "");
        holder.tvStyle.setText(datas.get(position).getCardNo() + "");
        holder.tvPay.setText(datas.get(position).getAmount() + "");
        holder.tvStatus.setText(CommonUtil.getCashType(datas.get(position).getStatus()));
        holder.tvTime.setText(datas.get(position).getCreateTime() + "");
        holder.tvNumber.setText(datas.get(position).getCardName() + "");

        return convertView;
    }

    class MyViewHolder {
        private TextView tvline;
        private TextView tvNumber;
        private TextView tvStyle;
        private TextView tvPay;
        private TextView tvStatus;
        private TextView tvTime;
        private TextView tvCarNum, tvGoodsNum;
    }

}
