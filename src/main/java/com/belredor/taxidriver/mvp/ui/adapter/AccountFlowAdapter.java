/*
 * Feeds a ListView with account flow rows taken from a list of AccountFlowRequestModel detail
 * beans. setDatas swaps in the list and asks for a redraw, and getCount sizes the list from it.
 * getView inflates an item_integral row only when no view is recycled, then rebinds the name, time
 * and money text on every call.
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
import com.belredor.taxidriver.volley.requestModel.AccountFlowRequestModel;

import java.util.List;

public class AccountFlowAdapter extends BaseAdapter {

    /**
     * The rows to show. This stays null until setDatas is called, and getCount treats null as an
     * empty list, so nothing is drawn before then.
     */
    private List<AccountFlowRequestModel.DataBean.AccountDetailListBean> datas;

    private LayoutInflater in;

    private Context context;

    CustomDialog.Builder builder;

    CustomDialog dialog;

    public AccountFlowAdapter(Context context) {
        this.context = context;
    }

    /**
     * 传入回来的数据集进行刷新适配器
     */
    public void setDatas(List<AccountFlowRequestModel.DataBean.AccountDetailListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the position is the only key into datas, which getView reads
        // directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is built on every call but is only kept on the inflate branch; on reuse it
        // is replaced by the one stored in the view's tag, so the three findViewById lookups run
        // once per row view.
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
        // Appending an empty string turns the amount into a String, whatever its type, before it
        // reaches setText.
        holder.tvCost.setText(datas.get(position).getBusinessMoney() + "");

        return convertView;
    }

    class ViewH{
        private TextView tvName;
        private TextView tvTime;
        private TextView tvCost;
    }
}
