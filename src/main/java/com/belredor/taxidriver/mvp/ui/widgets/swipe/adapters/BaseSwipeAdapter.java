/*
 * Implements BaseAdapter.getView on top of the two abstract hooks, so subclasses never handle
 * convertView themselves.
 */
package com.belredor.taxidriver.mvp.ui.widgets.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belredor.taxidriver.mvp.ui.widgets.swipe.SwipeLayout;
import com.belredor.taxidriver.mvp.ui.widgets.swipe.interfaces.SwipeAdapterInterface;

/**
 * 带 SwipeLayout 的列表适配器：新行由 generateView 创建，每次显示由 fillValues 填充；
 * 复用的行先收起菜单
 */
public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeAdapterInterface {

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        } else {
            // The swipe layout is found by the id that getSwipeLayoutResourceId gives for this
            // position; if that id finds nothing, or a view that is not a SwipeLayout, the row is
            // bound without closing.
            View swipe = v.findViewById(getSwipeLayoutResourceId(position));
            if (swipe instanceof SwipeLayout) {
                ((SwipeLayout) swipe).close();
            }
        }
        // Runs for new and recycled rows alike, so fillValues must set every field it uses rather
        // than rely on what generateView left.
        fillValues(position, v);
        return v;
    }
}
