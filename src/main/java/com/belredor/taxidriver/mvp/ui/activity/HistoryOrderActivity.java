/*
 * Lists the driver's orders page by page in a pull-to-refresh XListView and opens an order's
 * details on tap. onCreate builds the adapter and the shared orderlist, then fetches the first
 * page. onRefresh and onLoadMore post delayed tasks that either refetch page 1 into a fresh
 * adapter or fetch the next page. CMonthOrderRequest's callback appends each successful page to
 * orderlist, passes it to whichever adapter mainAdapter points to, and advances pageIndex. Tapping
 * a row of type "1" chains OrderDetailRequest into UserDetailRequest, which finally starts
 * SameCityOrderActivity with the parsed detail.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.mvp.ui.adapter.MonthOrderAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.OrderDetailRequestModel;
import com.belredor.taxidriver.volley.requestModel.OrdersRequestModel;
import com.belredor.taxidriver.volley.requestModel.SameOrderDeatilRequestModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryOrderActivity extends Activity implements XListView.IXListViewListener {
    private XListView mListView;
    private TextView tvTitle;

    /**
     * Used only to delay refresh and load-more work by 2000 ms; it is created in onCreate, so the
     * posted runnables run on that thread.
     */
    private Handler mHandler;
    private ImageView imageView;
    /**
     * Replaced on each refresh; network callbacks read this field when they complete, so a late
     * response updates the newest adapter.
     */
    private MonthOrderAdapter mainAdapter;

    /**
     * Next page to request; starts at 1 and advances only after a response with code "0", so a
     * failed page is requested again on the next load-more. Example: the first load asks for page
     * 1 and moves this to 2; the next load-more asks for page 2 and moves it to 3.
     */
    private int pageIndex = 1;

    /**
     * Accumulates every loaded page in order; the same list instance is handed to the adapter, and
     * row clicks index into it.
     */
    private List<OrdersRequestModel.DataBean.OrderListBean> orderlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置为竖屏
        mListView = (XListView) findViewById(R.id.xlistview);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("我的订单");

        imageView = (ImageView) findViewById(R.id.img_left);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both the adapter and orderlist must exist before geneItems below, because its response
        // callback writes into orderlist and calls mainAdapter.setDatas.
        mainAdapter = new MonthOrderAdapter(this);
        orderlist = new ArrayList<OrdersRequestModel.DataBean.OrderListBean>();

        mHandler = new Handler();

        // Starts the page-1 request; its result is applied later through the callback, not
        // returned here.
        geneItems();
        // 设置是否加载条目，默认可以加载条目
        mListView.setPullLoadEnable(true);

        mListView.setAdapter(mainAdapter);
        mListView.setXListViewListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is shifted down by one before indexing orderlist, so row 1 maps to
                // orderlist[0]; tapping a row with an empty scheduleNo does nothing.
                if (!"".equals(orderlist.get(position-1).getScheduleNo())){
                    // Type "0" opens OrderDetailActivity directly with the scheduleNo, type "1"
                    // needs two network calls first, and any other type is ignored.
                    if ("0".equals(orderlist.get(position-1).getType())) {
                        HistoryOrderActivity.this.startActivity(new Intent(HistoryOrderActivity.this, OrderDetailActivity.class).putExtra("scheduleNo", orderlist.get(position-1).getScheduleNo()));
                    } else if ("1".equals(orderlist.get(position-1).getType())) {
                        // The auth user id comes from SudiApplication here, and OrderDetailRequest
                        // sends it in place of the id read from Config.sp.
                        OrderDetailRequest(HistoryOrderActivity.this, SudiApplication.getResult().getAuthUserId(), orderlist.get(position-1).getScheduleNo());
                    }
                }
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves the long press unconsumed, so it has no effect of its
                // own.
                return false;
            }
        });
    }

    /**
     * Requests whatever page pageIndex currently holds, four orders per page, with currentMonth
     * "0".
     */
    private void geneItems() {
        CMonthOrderRequest(HistoryOrderActivity.this, "0", pageIndex + "", "4");
    }

    @Override
    public void onRefresh() {
        // The work runs 2000 ms later; the list view's refresh state lasts until onLoad runs
        // inside the task.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing first and swapping in a new adapter shows an empty list until the
                // page-1 response refills orderlist; that callback then raises pageIndex from 1 to
                // 2.
                orderlist.clear();
                pageIndex = 1;
                // Page 1 is passed literally because pageIndex was just reset to that value.
                CMonthOrderRequest(HistoryOrderActivity.this, "0", "1", "4");
                mainAdapter = new MonthOrderAdapter(HistoryOrderActivity.this);
                mainAdapter.setDatas(orderlist);
                mListView.setAdapter(mainAdapter);
                // onLoad runs right after the request is sent, so the indicators stop before the
                // response has been applied.
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fetches page pageIndex; the notify call that follows only redraws data already
                // in orderlist, because new rows arrive through the callback.
                geneItems();
                mainAdapter.notifyDataSetChanged();
                onLoad();
            }
        }, 2000);
    }

    /**
     * Ends both the refresh and load-more states and passes the current local time, formatted with
     * the pattern below, to setRefreshTime.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String str = sdf.format(date);
        mListView.setRefreshTime(str);
    }

    /**
     * 请求当月订单列表
     *
     * @param context
     */
    public void CMonthOrderRequest(Context context, String CMonth, String PageNo, String PageSize) {
        // The user id and access token are read from Config.sp at call time, not cached.
        Map<String, String> params = new HashMap<>();
        params.put("service", "get_order_list");
        params.put("authUserId", Config.sp.getUserId());
        params.put("accessToken", Config.sp.getAccessToken());
        params.put("currentMonth", CMonth);
        params.put("pageNo", PageNo);
        params.put("pageSize", PageSize);

        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String result) {

                Mlog.e("请求当月订单列表成功：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code "0" counts as success; any other code shows the no-more-orders
                    // toast and leaves pageIndex unchanged.
                    String code = (String) jsonObject.get("code");
                    if ("0".equals(code)) {
                        // Each level is null-checked, so a page with no orderList still reaches
                        // setDatas and still advances pageIndex.
                        OrdersRequestModel resultModel = Config.gson.fromJson(result, OrdersRequestModel.class);
                        if (resultModel != null) {
                            if (resultModel.getData() != null) {
                                if (resultModel.getData().getOrderList() != null) {
                                    orderlist.addAll(resultModel.getData().getOrderList());
                                }
                            }
                        }
                        mainAdapter.setDatas(orderlist);
                        pageIndex++;
                    } else {//返回错误
                        Config.Toast("无更多订单信息");
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that has no "code" field, lands here; the page
                    // is neither appended nor counted.
                    e.printStackTrace();
                }

            }

            @Override
            public void callBackError(String result) {
                // Transport failures are only logged; pageIndex stays the same, so the next
                // load-more retries the same page.
                Mlog.e("请求当月订单列表失败：" + result);
            }
        });
    }

    /**
     * 请求拼车订单详情
     *
     * @param context
     * @param authUserId
     * @param scheduleNo
     */
    public void OrderDetailRequest(Context context, String authUserId, String scheduleNo) {
        // Builds the get_order_schedule request for a single scheduleNo.
        Map<String, String> params = new HashMap<>();
        params.put("service", "get_order_schedule");
        params.put("authUserId", Config.sp.getUserId());
        params.put("accessToken", Config.sp.getAccessToken());
        // This second put replaces the Config.sp user id stored two lines up, so the authUserId
        // argument is what gets sent.
        params.put("authUserId", authUserId);
        params.put("scheduleNo", scheduleNo);

        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String result) {


                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = (String) jsonObject.get("code");
                    // msg is read before the code check, so a response without "msg" throws
                    // JSONException even when code is "0".
                    String msg = (String) jsonObject.get("msg");
                    if ("0".equals(code)) {
                        SameOrderDeatilRequestModel resultModel = Config.gson.fromJson(result, SameOrderDeatilRequestModel.class);
                        // Only the first entry of the schedule's orderList is used; its orderId
                        // and driverOrderId, in that order, feed the follow-up request.
                        UserDetailRequest(HistoryOrderActivity.this, resultModel.getData().getOrderList().get(0).getOrderId(), resultModel.getData().getOrderList().get(0).getDriverOrderId());

                    } else {//返回错误
                        Config.Toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callBackError(String result) {
                // Failures are only logged; no detail screen opens.
                Mlog.e("请求当月订单列表失败：" + result);
            }
        });
    }

    /**
     * 请求拼车订单详情
     *
     * @param context
     * @param orderId
     * @param driverOrderId
     */
    public void UserDetailRequest(Context context, String orderId, String driverOrderId) {
        // Builds the get_order_detail request; unlike the other two calls, it uses the allTask
        // overload that also takes the context.
        Map<String, String> params = new HashMap<>();
        params.put("service", "get_order_detail");
        params.put("authUserId", Config.sp.getUserId());
        params.put("accessToken", Config.sp.getAccessToken());
        params.put("driverOrderId", driverOrderId);
        params.put("orderId", orderId);

        new UrlTask().allTask(context, params, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = (String) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    if ("0".equals(code)) {
                        OrderDetailRequestModel resultModel = Config.gson.fromJson(result, OrderDetailRequestModel.class);
                        // The parsed detail goes to SameCityOrderActivity as a Serializable extra
                        // under the key "model".
                        Intent intent = new Intent(getApplicationContext(), SameCityOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", resultModel);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {//返回错误
                        // A non-"0" code shows the server's msg text and opens nothing.
                        Config.Toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callBackError(String result) {
                Mlog.e("请求当月订单列表失败：" + result);
            }
        });
    }
}
