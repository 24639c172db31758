/*
 * Binds a list of Message entities to rows through BaseQuickAdapter using the caller's item
 * layout; convert writes each message's title into tv_text and sets nothing else.
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.model.entity.Message;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public MessageAdapter(Context context, List<Message> messages, int itemlayoutID) {
        super(itemlayoutID, messages);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        helper.setText(R.id.tv_text, item.getTitle());
    }
}
