/*
 * Drives an ExpandableListView whose groups are companies and whose children pack a shared list of
 * line names two per row. Groups come from the list given to the constructor, and children come
 * from setChildString. getChildrenCount and getChildView ignore the group position, so every group
 * lists the same children. Group rows alternate between white and a light tint by position and
 * turn red while expanded.
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.model.entity.Company;

import java.util.List;

public class CenterExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Group data, read without a null check by getGroupCount, getGroup and getGroupView, so the
     * constructor must receive a non-null list.
     */
    private List<Company> mCompanies;
    private Context mcontext;
    private List<String> childString;
    private Drawable background;
    private int drawingCacheBackgroundColor;
    /**
     * Holder of the group view bound most recently; every getGroupView call reassigns it, so it is
     * only meaningful within that call.
     */
    private GroupViewHolder groupViewHolder;
    private List<String> lineList;

    public CenterExpandableListAdapter(List<Company> companies) {
        mCompanies = companies;
    }

    /**
     * No change notification is sent here, so callers must refresh the list themselves for new
     * child rows to appear.
     */
    public void setChildString(List<String> childString) {
        this.childString = childString;
    }

    @Override
    public int getGroupCount() {
        return mCompanies.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With no child list set yet, every group reports zero children.
        if(childString == null){
            return 0;
        }
        // 每个子项显示两条线路
        if(childString.size() % 2 >0){
            // An odd count needs one extra row for the leftover line: 5 lines give 5/2 + 1 = 3
            // rows, and 4 lines give 4/2 = 2 rows.
            return childString.size() / 2 + 1;
        }

        return childString.size() / 2;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCompanies.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childString != null ? childString.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //判断isExpanded就可以控制按下或者没按下时期的不同状态
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.center_item_text);
            // The icon is sized once per inflated group view. The bounds from x 3 to 60 and y 0 to
            // 48 give a 57 by 48 pixel box, and setCompoundDrawables draws a drawable using the
            // bounds already set on it.
            Drawable drawable = convertView.getResources().getDrawable(R.mipmap.ic_launcher_tm);
            drawable.setBounds(3,0,60,48);
            groupViewHolder.tvTitle.setCompoundDrawables(drawable, null, null, null);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvTitle.setText(mCompanies.get(groupPosition).getScName());
        // The base colour is set on both branches before the expanded check, so a recycled view
        // that was last expanded loses its red when bound collapsed. Even positions get white and
        // odd ones a light warm tint.
        if (groupPosition % 2 == 0) {

            groupViewHolder.tvTitle.setBackgroundColor(Color.rgb(255, 255, 255));

            if (isExpanded) {
                groupViewHolder.tvTitle.setBackgroundColor(Color.parseColor("#E55440"));
            }
        } else {
            groupViewHolder.tvTitle.setBackgroundColor(Color.rgb(250, 240, 230));
            if (isExpanded) {
                groupViewHolder.tvTitle.setBackgroundColor(Color.parseColor("#E55440"));
            }
        }
        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lines, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.lines_item);
            childViewHolder.tvTitle1 = (TextView) convertView.findViewById(R.id.lines_item1);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        int count;
        int begin;

        // childString is read without a null check; this point is only reached once a list is set,
        // because getChildrenCount returns 0 while it is null.
        int childSize = childString.size();
        begin = childPosition * 2;

        // Worked example with 5 lines: row 2 begins at 4, and 5 - 4 = 1, so its slice holds one
        // string; rows 0 and 1 get two strings each.
        count = childSize - begin < 2 ? childSize - begin : 2;

        List<String> list = childString.subList(begin, begin + count);

        // tvTitle1 shows the first string of the pair and tvTitle the second; a single string
        // leaves tvTitle INVISIBLE, so it still takes up its space in the layout.
        if(list.size() > 0){
            childViewHolder.tvTitle1.setText(list.get(0));
            if(list.size() == 1){
                childViewHolder.tvTitle.setVisibility(View.INVISIBLE);
            }
            if(list.size() > 1){
                childViewHolder.tvTitle.setVisibility(View.VISIBLE);
                childViewHolder.tvTitle.setText(list.get(1));
            }
        }else{
            childViewHolder.tvTitle1.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static class GroupViewHolder {
        TextView tvTitle;
    }

    static class ChildViewHolder {
        TextView tvTitle;
        TextView tvTitle1;
    }
}
