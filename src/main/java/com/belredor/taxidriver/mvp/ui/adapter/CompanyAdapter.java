/*
 * Binds a list of Company entities to rows through BaseQuickAdapter, which inflates the layout id
 * given to the constructor and calls convert for each item; convert writes the company's getScName
 * value into tv_text.
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.model.entity.Company;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<Company, BaseViewHolder> {

    public CompanyAdapter(Context context, List<Company> companies, int itemlayoutID) {
        super(itemlayoutID, companies);

    }

    @Override
    protected void convert(BaseViewHolder helper, Company item) {
        helper.setText(R.id.tv_text, item.getScName());
    }
}
