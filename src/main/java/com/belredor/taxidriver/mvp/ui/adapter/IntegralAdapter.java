/*
 * Shows IntegralDetail entries through BaseQuickAdapter, which inflates the given item layout and
 * calls convert for each entry to fill in the name, the time and a signed amount.
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.model.entity.IntegralDetail;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralDetail,BaseViewHolder>{

    public IntegralAdapter(Context context, List<IntegralDetail> integrals, int itemlayoutID) {
        super(itemlayoutID, integrals);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetail item) {
        helper.setText(R.id.tv_name,item.getBusinessName());
        helper.setText(R.id.tv_time,item.getBusinessTime());
        // Type 0 is shown with a plus sign and any other type with a minus: type 0 and amount 20
        // give "+  20", type 1 gives "-  20", with two spaces after the sign.
        helper.setText(R.id.tv_cost,(item.getType() == 0 ? "+" : "-") + "  " + item.getBusinessMoney() + "");
    }

}
