/*
 * Shows message-centre rows that can be swiped open to reveal a delete menu. generateView inflates
 * item_message_center and wires the swipe layout and the menu click, and fillValues stores the row
 * position in the menu's tag and fills in the title, time, content and an unread dot. Tapping the
 * menu opens a CustomDialog asking for confirmation. On confirm, DeleteMessageRequest sends a
 * delete_message request with the user id and token from Config.sp, and the row is removed locally
 * only when the reply's code is "0".
 */
package com.belredor.taxidriver.mvp.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.mvp.ui.widgets.swipe.SimpleSwipeListener;
import com.belredor.taxidriver.mvp.ui.widgets.swipe.SwipeLayout;
import com.belredor.taxidriver.mvp.ui.widgets.swipe.adapters.BaseSwipeAdapter;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.MessageCenterRequestModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心适配器
 */
public class MessageCenterAdapter extends BaseSwipeAdapter {

    /**
     * Held by reference: a successful delete removes the entry from this same list, so the list
     * passed to setDatas must allow removal.
     */
    private List<MessageCenterRequestModel.DataBean.MessageListBean> datas;

    private Context context;

    CustomDialog.Builder builder;

    /**
     * Dialog from the most recent menu tap; the delete callback dismisses whichever dialog this
     * field holds when the reply arrives.
     */
    CustomDialog dialog;

    public MessageCenterAdapter(Context context) {
        this.context = context;
    }

    /**
     * 传入回来的数据集进行刷新适配器
     */
    public void setDatas(List<MessageCenterRequestModel.DataBean.MessageListBean> datas) {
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

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        final View v = LayoutInflater.from(context).inflate(R.layout.item_message_center, parent, false);
        // The swipe layout is found through getSwipeLayoutResourceId, so both calls rely on the
        // same R.id.swipe view in item_message_center.
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
            }
        });
        swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {
            }
        });
        v.findViewById(R.id.ll_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the tag that fillValues sets on each bind, not from the
                // generateView argument, so a recycled view deletes the row it currently shows.
                final int pos = (Integer) view.getTag();
                builder = new CustomDialog.Builder(context);
                builder.setTitle(R.string.prompt);
                builder.setMessage("确定删除该消息？");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirm handler starts the request but does not dismiss the dialog;
                        // the dismiss happens only after the server reports success.
                        DeleteMessageRequest(datas.get(pos).getId(), pos);
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                dialog = builder.create();
                dialog.show();
                // The swipe row is closed as soon as the dialog is shown, whatever the user then
                // chooses.
                swipeLayout.close();
            }
        });
        return v;
    }

    @Override
    public void fillValues(int position, View convertView) {
        // Views are looked up again on every bind. Only the row position is kept, in the menu's tag.
        convertView.findViewById(R.id.ll_menu).setTag(position);
        MyViewHolder holder = new MyViewHolder(convertView);
        // Appending an empty string shows a null field as the text "null" instead of passing null
        // to setText.
        holder.tvTitle.setText(datas.get(position).getTitle() + "");
        holder.tvTime.setText(datas.get(position).getCreateTime() + "");
        holder.tvContent.setText(datas.get(position).getContent() + "");
        // Status "0" shows the dot; any other value, including null, hides it.
        if ("0".equals(datas.get(position).getStatus())) {
            holder.vCircle.setVisibility(View.VISIBLE);
        } else {
            holder.vCircle.setVisibility(View.GONE);
        }
    }

    class MyViewHolder {
        private TextView tvTitle, tvContent;
        private TextView tvTime;
        private View vCircle;

        MyViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            vCircle = view.findViewById(R.id.v_circle);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }

    }


    /**
     * 删除消息列表
     */
    public void DeleteMessageRequest(String id, final int i) {
        // Request parameters: the service name selects the delete operation, the user id and
        // access token come from Config.sp, and messageId names the message to remove.
        HashMap<String, String> requestParam = new HashMap<String, String>();
        requestParam.put("service", "delete_message");
        requestParam.put("authUserId", Config.sp.getUserId());
        requestParam.put("accessToken", Config.sp.getAccessToken());
        requestParam.put("messageId", id);

        UrlTask mUrlTask = new UrlTask();

        mUrlTask.allTask(requestParam, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String response) {
                Mlog.e("删除列表列表成功：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = (String) jsonObject.get("code");
                    // Success is the string "0" in the code field; any other code leaves the list
                    // and the dialog as they are.
                    if ("0".equals(code)) {
                        // Removes by the index captured when the menu was tapped, so the list must
                        // keep the same order until the reply arrives; a setDatas call in between
                        // would make i point at another row.
                        datas.remove(i);
                        dialog.dismiss();
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed, and nothing in the list
                    // changes.
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String error) {
                // On failure the error is only logged; the row stays in the list and the dialog is
                // not dismissed here.
                Mlog.e("请求当月订单列表失败：" + error);
            }
        });
    }

}
