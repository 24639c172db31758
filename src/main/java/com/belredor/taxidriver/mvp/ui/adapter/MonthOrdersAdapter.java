/*
 * Drives a swipeable month order list built from OrdersRequestsModel entries. setDatas supplies
 * the list, generateView builds each row and its delete menu, and fillValues binds the order at a
 * position into the row. A menu tap asks for confirmation in a CustomDialog. Confirming posts
 * delete_order with the order's schedule number through UrlTask, and a reply code of "0" removes
 * the entry, dismisses the dialog and refreshes the rows. The dialog and builder fields hold only
 * the latest dialog opened from any row.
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
import com.belredor.taxidriver.app.utils.CommonUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.mvp.ui.widgets.swipe.SimpleSwipeListener;
import com.belredor.taxidriver.mvp.ui.widgets.swipe.SwipeLayout;
import com.belredor.taxidriver.mvp.ui.widgets.swipe.adapters.BaseSwipeAdapter;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.OrdersRequestsModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthOrdersAdapter extends BaseSwipeAdapter {

    /**
     * Null until setDatas runs, and getCount treats that as zero rows. The adapter removes deleted
     * orders from this very list, which is also the list the caller handed in.
     */
    private List<OrdersRequestsModel.OrderListBean> datas;
    private Context context;
    public MonthOrdersAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list rather than a copy and triggers a redraw.
     */
    public void setDatas(List<OrdersRequestsModel.OrderListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns zero when no list has been set, so an empty list view is shown instead of an
        // error.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Binding reads datas by position directly, so getItem and getItemId are not used for
        // lookups here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // All rows share the R.id.swipe container id, which the base class uses to find each row's
        // SwipeLayout.
        return R.id.swipe;
    }

    /**
     * These are not per row: opening the menu on any row replaces them, and a successful delete
     * dismisses the current one.
     */
    CustomDialog.Builder builder;
    CustomDialog dialog;
    @Override
    public View generateView(final int position, ViewGroup parent) {
        // The position bound in fillValues decides which order is deleted and which entry is
        // removed afterwards.
        View v = LayoutInflater.from(context).inflate(R.layout.listview_order_item, parent, false);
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
        //删除订单
        v.findViewById(R.id.ll_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int pos = (Integer) view.getTag();
                builder = new CustomDialog.Builder(context);
                builder.setTitle(R.string.prompt);
                builder.setMessage("确定删除该订单？");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order is looked up only at confirmation, by the position read from
                        // the tag when the menu was tapped.
                        DeleteOrderRequest( datas.get(pos).getScheduleNo(),pos);
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                dialog = builder.create();
                dialog.show();
                // The row is closed right away, while the confirmation dialog stays open on top.
                swipeLayout.close();
            }
        });
        return v;
    }

    @Override
    public void fillValues(int position, View convertView) {
        // The holder is rebuilt on every bind rather than kept on the view, so each bind repeats
        // the view lookups.
        MyViewHolder holder = new MyViewHolder(convertView);
        // The menu's tag carries the position of the order this row is bound to now, which the
        // click handler reads back.
        convertView.findViewById(R.id.ll_menu).setTag(position);
        // Prefixing with "" makes a string from the field, showing "null" when the field is null.
        holder.tvline.setText(""+datas.get(position).getLineName());
        holder.tvStyle.setText(""+ CommonUtil.getOrderType(datas.get(position).getType()));
        holder.tvPay.setText(""+datas.get(position).getAmount());
        holder.tvTime.setText(""+datas.get(position).getScheduleTime());
        // Counts of zero leave the text empty; a count of 2 people becomes "2人", with 件 for goods
        // and 辆 for cars.
        if(datas.get(position).getPersonNumber()==0){
            holder.tvNumber.setText("");

        }else {
            holder.tvNumber.setText(datas.get(position).getPersonNumber() + "人");
        }
        if(datas.get(position).getGoodsNumber()==0){
            holder.tvGoodsNum.setText( "");
        }else {
            holder.tvGoodsNum.setText( datas.get(position).getGoodsNumber() + "件");
        }
        if(datas.get(position).getCarNumber()==0){
            holder.tvCarNum.setText("");
        }else {
            holder.tvCarNum.setText( datas.get(position).getCarNumber() + "辆");
        }


    }


    /**
     * 删除预约的订单
     * @param scheduleNo 订单的id
     */
    public void DeleteOrderRequest(String scheduleNo, final int position) {
        // Parameters for the delete call: service name, the saved user id and access token, and
        // the order's schedule number.
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "delete_order");
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("scheduleNo", scheduleNo);

        // The result is handed to the CallBack, to callBackSucess with the response text or to
        // callBackError with an error string.
        new UrlTask().allTask(map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String s) {
                Mlog.e("删除列表列表成功：" + s);
                try {
                    JSONObject jo = new JSONObject(s);
                    String code = (String) jo.get("code");
                    // Any code other than "0" is ignored, so nothing is removed and the dialog is
                    // not dismissed.
                    if ("0".equals(code)) {
                        // Uses the position captured when the delete began; after removal,
                        // notifyDataSetChanged shifts the remaining rows up, so deleting index 0
                        // of 3 leaves 2.
                        datas.remove(position);
                        dialog.dismiss();
                        notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String s) {
                // Errors are logged and nothing else happens; the list keeps the order.
                Mlog.e("请求当月订单列表失败：" + s);
            }
        });
    }

    /**
     * Collects the row's text views, found by id in the listview_order_item layout.
     */
    class MyViewHolder {


        private TextView tvline;
        private TextView tvNumber;
        private TextView tvStyle;
        private TextView tvPay;
        private TextView tvStatus;
        private TextView tvTime;
        private TextView tvGoodsNum;
        private TextView tvCarNum;

        MyViewHolder(View view) {
            tvline = view.findViewById(R.id.tv_luxian);
            tvNumber = view.findViewById(R.id.tv_number);
            tvStyle = view.findViewById(R.id.tv_style);
            tvPay = view.findViewById(R.id.tv_pay);
            tvStatus = view.findViewById(R.id.tv_status);
            tvTime = view.findViewById(R.id.tv_time);
            tvCarNum=view.findViewById(R.id.tvCarNum);
            tvGoodsNum=view.findViewById(R.id.tvGoodsNum);
        }
    }


}
