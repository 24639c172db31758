/*
 * Binds a list of day numbers and a parallel list of status strings to grid cells, one cell per
 * day. getView hides cells whose day is 0, outlines the cell matching today, and marks cells whose
 * status is "true" or "false" with an icon and a text color. setDate swaps both lists and redraws,
 * and a tap on a cell passes its day value to the listener set through setOnSignedSuccess.
 */
package com.belredor.taxidriver.app.signdate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.Mlog;

import java.util.ArrayList;
import java.util.List;

public class AdapterDate extends BaseAdapter {
    private List<Integer> days = new ArrayList<>();
    private Context context;
    private OnSignedSuccess onSignedSuccess;
    private String today;
    /**
     * Read by position alongside days, so it must hold at least as many entries as days, or
     * getView throws for the extra positions.
     */
    private List<String> status = new ArrayList<>();
    public AdapterDate(Context context, List<Integer> days, List<String> status, String today) {
        this.context = context;
        this.days = days;
        this.status = status;
        this.today=today;
    }

    public void setDate(List<Integer> days, List<String> status) {
        this.days = days;
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int i) {
        return days.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        Mlog.e("getViw is entered");
        ViewHolder holder;
        // A cell is inflated only when no recycled view is offered; the holder travels with the
        // view through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv = (TextView) convertView.findViewById(R.id.tvWeek);
        holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rlItem);
        holder.ivStatus = (ImageView) convertView.findViewById(R.id.ivStatus);
        holder.tv.setText("" + days.get(i));
        // today has its dashes removed and is parsed as an integer, so "1-5" becomes 15 and only a
        // cell holding 15 gets the border; the else branch clears a border left on a recycled
        // view.
        if (Integer.valueOf(days.get(i)).equals(Integer.valueOf(today.replaceAll("-","")))){
            holder.tv.setBackgroundResource(R.drawable.text_view_border);
        } else {
            holder.tv.setBackgroundResource(0);
        }
        // A day of 0 hides the cell's content layout, leaving an empty slot in the grid.
        if (days.get(i) == 0) {
            holder.rlItem.setVisibility(View.GONE);
        } else {
            holder.rlItem.setVisibility(View.VISIBLE);
        }
        if (status.get(i).equals("true")) {
            holder.tv.setTextColor(Color.parseColor("#666666"));
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setImageResource(R.mipmap.completely);
        } else if (status.get(i).equals("false")) {
            holder.tv.setTextColor(Color.parseColor("#FD0000"));
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setImageResource(R.mipmap.un_compelet);
        } else {
            holder.ivStatus.setVisibility(View.GONE);
        }
        // The listener field is read at tap time, so a listener set after the grid was drawn still
        // receives taps.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSignedSuccess != null) {
                    onSignedSuccess.OnSignedSuccess(days.get(i));
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv;
        RelativeLayout rlItem;
        ImageView ivStatus;
    }

    public void setOnSignedSuccess(OnSignedSuccess onSignedSuccess) {
        this.onSignedSuccess = onSignedSuccess;
    }
}
