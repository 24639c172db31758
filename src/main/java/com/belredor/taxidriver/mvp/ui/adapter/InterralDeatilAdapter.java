/*
 * Feeds a ListView with points detail rows from a list of IntegralDetailRequestModel beans.
 * setDatas swaps in the list and asks for a redraw, and getCount sizes the list from it. getView
 * inflates item_integral only when no view is recycled, then writes name, time and points amount
 * on every call, keeping the three TextViews in a holder stored in the view's tag.
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.volley.requestModel.IntegralDetailRequestModel;

import java.util.List;

public class InterralDeatilAdapter extends BaseAdapter {

    /**
     * Stays null until setDatas is called, which getCount reads as zero rows.
     */
    private List<IntegralDetailRequestModel.DataBean.IntegralDetailListBean> datas;

    private LayoutInflater in;

    private Context context;

    CustomDialog.Builder builder;

    CustomDialog dialog;

    public InterralDeatilAdapter(Context context) {
        this.context = context;
    }

    /**
     * 传入回来的数据集进行刷新适配器
     */
    public void setDatas(List<IntegralDetailRequestModel.DataBean.IntegralDetailListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item is exposed; getView reads datas by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This holder is only used on the inflate branch; a recycled view supplies its own holder
        // from the tag, so the lookups run once per row view.
        ViewH holder = new ViewH();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvCost = (TextView) convertView.findViewById(R.id.tv_cost);
            convertView.setTag(holder);
        } else {
            holder = (ViewH) convertView.getTag();
        }
        holder.tvName.setText(datas.get(position).getBusinessName());
        holder.tvTime.setText(datas.get(position).getBusinessTime());
        // The amount shown here is the points value, not money, turned into a String by appending
        // an empty string.
        holder.tvCost.setText(datas.get(position).getBusinessIntegral() + "");

        return convertView;
    }

    class ViewH{
        private TextView tvName;
        private TextView tvTime;
        private TextView tvCost;
    }
}
