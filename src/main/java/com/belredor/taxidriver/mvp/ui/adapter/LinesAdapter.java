/*
 * Wraps a list of Line entities in a BaseQuickAdapter that inflates the caller's item layout for
 * each entry; convert binds nothing, so each row shows the layout exactly as inflated.
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belredor.taxidriver.mvp.model.entity.Line;

import java.util.List;

public class LinesAdapter extends BaseQuickAdapter<Line, BaseViewHolder> {

    public LinesAdapter(Context context, List<Line> lines, int itemlayoutID) {
        super(itemlayoutID, lines);
    }

    @Override
    protected void convert(BaseViewHolder helper, Line item) {

    }
}
