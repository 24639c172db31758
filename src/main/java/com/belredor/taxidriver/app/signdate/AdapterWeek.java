/*
 * Adapter for the seven weekday headers of the sign-in calendar grid, starting on Sunday. Each
 * cell inflates item_gv once, reuses it on recycling and sets its tvWeek text to the day's
 * character.
 */
package com.belredor.taxidriver.app.signdate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belredor.taxidriver.R;

/**
 * 签到日历表头：日 一 二 三 四 五 六（与 DateUtil.getDayofweek 一样以周日开始）
 */
public class AdapterWeek extends BaseAdapter {
    /**
     * getCount, getItem and getView all index this array, so its length of 7 fixes the number of
     * header cells.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private Context context;

    public AdapterWeek(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return WEEK.length;
    }

    @Override
    public Object getItem(int i) {
        return WEEK[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the layout root's layout_ attributes are not applied; the
            // GridView supplies its own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv, null);
        }
        // A recycled view arrives with an old day's text, so the text is set on every call.
        TextView tv = (TextView) convertView.findViewById(R.id.tvWeek);
        tv.setText(WEEK[i]);
        return convertView;
    }
}
