/*
 * Lists line contacts for a plain ListView. setDatas keeps the list and refreshes the view.
 * getView shows each entry's line name and phone number, and it reuses a recycled row's text views
 * through a holder stored in the row's tag.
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
import com.belredor.taxidriver.volley.requestModel.RouteRequestModel;

import java.util.List;

public class RouteAdapter extends BaseAdapter {


    /**
     * Null until setDatas is called; getCount reports zero rows in that case.
     */
    private List<RouteRequestModel.DataBean.ContactListBean> datas;
    private Context context;
    private LayoutInflater in;
    public RouteAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<RouteRequestModel.DataBean.ContactListBean> datas) {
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



    CustomDialog.Builder builder;
    CustomDialog dialog;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh holder is created on each call, but it is replaced when a recycled row already
        // carries one.
        ViewH h = new ViewH();
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_line_phone, parent, false);
            h.tvName = (TextView) convertView.findViewById(R.id.tv_lineName);
            h.tvPhome = (TextView) convertView.findViewById(R.id.tv_phone);

            // The holder is kept on the row so later calls with this view skip the findViewById
            // lookups.
            convertView.setTag(h);
        } else {
            h = (ViewH) convertView.getTag();
        }

        // The position is within range because getCount limits the row count to datas.size().
        h.tvName.setText(datas.get(position).getLineName());
        h.tvPhome.setText(datas.get(position).getPhone());



        return convertView;

    }




    /**
     * Holds the two text views of one item_line_phone row.
     */
    class ViewH{
        private TextView tvName;
        private TextView tvPhome;

    }



}
