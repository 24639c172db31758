/*
 * Shows a paged, pull-to-refresh list of orders from the get_order_list service, filtered by three
 * city tabs that send orderType 0, 1 or 2. The field i holds the next page to fetch and cityType
 * holds the selected tab. Tab clicks and refresh clear orderlist and request page 1, while
 * load-more requests page i. Each response with code "0" appends its rows to orderlist, rebuilds
 * the adapter and advances i. Tapping a row either opens OrderDetailActivity directly or, for type
 * "1", chains get_order_schedule and get_order_detail before opening SameCityOrderActivity.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import com.belredor.taxidriver.app.utils.NoDoubleClickListener;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MonthOrderActivity extends Activity implements XListView.IXListViewListener {

    private ImageView imageView;
    private XListView mListView;
    private MonthOrderAdapter mainAdapter;
    private TextView arroundCity, tvTitle, sameCity, outCity;
    /**
     * Next page number to request. It restarts at 1 whenever the list restarts and goes up after
     * each successful response, so once page 1 has loaded it is 2 and load-more asks for page 2.
     */
    private int i = 1;
    /**
     * Backing list shared by every request callback and the row click handler. It builds up page
     * by page until a tab switch, a refresh or a first-page error clears it.
     */
    private List<OrdersRequestModel.DataBean.OrderListBean> orderlist;
    /**
     * Posts the 2-second delayed refresh and load-more work on the main thread; its pending
     * callbacks are dropped in onDestroy.
     */
    private Handler mHandler;
    /**
     * Selected tab: 0 for outCity (highlighted at start), 1 for sameCity and 2 for arroundCity.
     * The value is sent as orderType.
     */
    private int cityType = 0;  //城市范围
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        imageView = (ImageView) findViewById(R.id.img_left);//返回键
        mListView = (XListView) findViewById(R.id.xlistview);
        sameCity = (TextView) findViewById(R.id.same_city);
        outCity = (TextView) findViewById(R.id.out_city);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        arroundCity = (TextView) findViewById(R.id.city_arround);

        // outCity starts highlighted to match the initial cityType of 0.
        outCity.setTextColor(getResources().getColor(R.color.light_blue));
        mainAdapter = new MonthOrderAdapter(this);
        orderlist = new ArrayList<OrdersRequestModel.DataBean.OrderListBean>();
        mHandler = new Handler();

        // The first load requests page 1 with orderType 0, because i and cityType still hold their
        // starting values.
        geneItems();

        mListView.setPullLoadEnable(true);
        mListView.setAdapter(mainAdapter);

        arroundCity.setOnClickListener(new NoDoubleClickListener(){

            @Override
            protected void onNoDoubleClick(View v) {
                // Clicking the tab that is already selected does nothing. Otherwise the highlight
                // moves, paging restarts and the old rows are dropped before the request, so the
                // new tab's rows are not appended to them.
                if (cityType == 2) return;
                    arroundCity.setTextColor(getResources().getColor(R.color.light_blue));
                    outCity.setTextColor(Color.BLACK);
                    sameCity.setTextColor(Color.BLACK);
                    cityType = 2;
                    i = 1;
                    orderlist.clear();
                    // Page "1" is passed directly rather than through i; the success callback then
                    // moves i to 2.
                    CMonthOrderRequest("1", "1", "4", ""+cityType);

            }
        });

        sameCity.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                // Same steps as the arroundCity tab, for cityType 1.
                if (cityType == 1) return;
                    sameCity.setTextColor(getResources().getColor(R.color.light_blue));
                    outCity.setTextColor(Color.BLACK);
                    arroundCity.setTextColor(Color.BLACK);
                    cityType = 1;
                    i = 1;
                    orderlist.clear();
                    CMonthOrderRequest("1", "1", "4", ""+cityType);

            }
        });

        outCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Same steps as the other tabs, returning to cityType 0.
                if (cityType == 0) return;
                    outCity.setTextColor(getResources().getColor(R.color.light_blue));
                    sameCity.setTextColor(Color.BLACK);
                    arroundCity.setTextColor(Color.BLACK);
                    cityType = 0;
                    i = 1;
                    orderlist.clear();
                    CMonthOrderRequest("1", "1", "4", ""+cityType);

            }
        });

        imageView.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // Routes pull-down refresh and pull-up load-more from the list to onRefresh and
        // onLoadMore.
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position p reads orderlist index p - 1, so the first order sits at position 1.
                // Rows with an empty scheduleNo ignore taps.
                if (!"".equals(orderlist.get(position - 1).getScheduleNo())) {
                    // Type "0" opens the detail screen with only the schedule number. Type "1"
                    // first fetches schedule data over the network. Any other type is ignored.
                    if ("0".equals(orderlist.get(position - 1).getType())) {
                        Intent intent = new Intent(MonthOrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("scheduleNo", orderlist.get(position - 1).getScheduleNo());
                        startActivity(intent);
                    } else if ("1".equals(orderlist.get(position - 1).getType())) {
                        // The user id argument comes from SudiApplication's result, while the
                        // request also reads a user id and token from Config.sp.
                        OrderDetailRequest(MonthOrderActivity.this, SudiApplication.getResult().getAuthUserId(), orderlist.get(position - 1).getScheduleNo());
                    }

                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves long presses unconsumed, so they fall through as ordinary
                // taps.
                return false;
            }
        });

    }

    /**
     * Builds a new adapter over orderlist and re-attaches it instead of notifying the existing
     * one. Both callbacks of the list request call it, whether the request succeeded or failed.
     */
    private void onquestSucess() {
        mainAdapter=new MonthOrderAdapter(this);
        mainAdapter.setDatas(orderlist);
        mListView.setAdapter(mainAdapter);
    }

    private void geneItems() {
        // Sends the selected tab's cityType as orderType.
        CMonthOrderRequest("1", "" + i, "4", "" + cityType);

    }

    @Override
    protected void onDestroy() {
        // Removes pending delayed refresh and load-more runnables so that none of them issues a
        // request after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // After 2 seconds the rows are cleared and page 1 is requested. onLoad then stops the
        // indicators at once, without waiting for the response.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                orderlist.clear();
                i=1;
                CMonthOrderRequest("1", "1", "4", ""+cityType);

                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Requests page i; the rows arrive later through onquestSucess. The
                // notifyDataSetChanged call here only redraws rows that have already loaded.
                geneItems();
                mainAdapter.notifyDataSetChanged();
                onLoad();
            }
        }, 2000);
    }

    /**
     * Stops both pull indicators and stamps the list with the current time, formatted as year,
     * month, day, hour, minute and second.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String time = format.format(date);
        mListView.setRefreshTime(time);
    }


    //本月订单
    public void CMonthOrderRequest(String currentMonth, String pageNo, String pageSize, String orderType) {
        // Every caller here passes currentMonth "1" and pageSize "4". pageNo is the page number,
        // and orderType is the tab value with surrounding whitespace trimmed.
        HashMap<String, String> param = new HashMap<>();

        param.put("service", "get_order_list");
        param.put("authUserId", Config.sp.getUserId());
        param.put("accessToken", Config.sp.getAccessToken());
        param.put("currentMonth", currentMonth);
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        param.put("orderType", orderType.trim());

        // The callback fires when the request completes. Because i only advances on code "0", a
        // page that fails is asked for again by the next load-more.
        new UrlTask().allTask(param, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String object) {
                Mlog.e("callBackSucess: " + object);
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String c = (String) jsonObject.get("code");
                    // Only code "0" counts as success, and even a missing order list still
                    // rebuilds the adapter and advances i. Any other code shows a toast saying
                    // there are no more orders and leaves i and the rows unchanged.
                    if ("0".equals(c)) {
                        OrdersRequestModel requestModel = Config.gson.fromJson(object, OrdersRequestModel.class);
                        if (requestModel != null && requestModel.getData() != null && requestModel.getData().getOrderList() != null)
                            orderlist.addAll(requestModel.getData().getOrderList());
                        onquestSucess();
                        i++;
                    } else {
                        Config.Toast("无更多订单信息");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String volleyError) {
                Mlog.e("请求当月订单列表失败：" + volleyError);
                // On a network error for the first page the list is emptied and shown empty.
                if (i == 1) {
                    orderlist.clear();
                }
                // For pages after the first, the rows loaded so far are kept and drawn again.
                onquestSucess();
            }
        });
    }


    /**
     * Looks up the schedule for a type "1" row. On code "0" it passes the first order's orderId
     * and driverOrderId to UserDetailRequest; any other code shows the server's msg as a toast.
     */
    public void OrderDetailRequest(Context activity, String authUserId, String scheduleNo) {
        HashMap<String, String> param = new HashMap<>();

        param.put("service", "get_order_schedule");
        param.put("authUserId", Config.sp.getUserId());
        param.put("accessToken", Config.sp.getAccessToken());
        // This second put of authUserId replaces the value taken from Config.sp, so the caller's
        // id is the one sent.
        param.put("authUserId", authUserId);
        param.put("scheduleNo", scheduleNo);
        new UrlTask().allTask(param, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String c = (String) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    if ("0".equals(c)) {
                        SameOrderDeatilRequestModel requestModel = Config.gson.fromJson(object, SameOrderDeatilRequestModel.class);
                        // Only the first entry of the returned order list is used; the detail
                        // request needs both of its ids.
                        UserDetailRequest(MonthOrderActivity.this, requestModel.getData().getOrderList().get(0).getOrderId(), requestModel.getData().getOrderList().get(0).getDriverOrderId());
                    } else {
                        Config.Toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String volleyError) {
                Mlog.e("请求当月订单列表失败：" + volleyError);
            }
        });
    }

    /**
     * Last step of the row-tap chain. It loads the order detail by orderId and driverOrderId, and
     * on code "0" opens SameCityOrderActivity with the parsed model stored under the key "model".
     * It is the only request here that uses the allTask overload taking a Context.
     */
    public void UserDetailRequest(Context activity, String orderId, String driverOrderId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("service", "get_order_detail");
        param.put("authUserId", Config.sp.getUserId());
        param.put("accessToken", Config.sp.getAccessToken());
        param.put("driverOrderId", driverOrderId);
        param.put("orderId", orderId);


        new UrlTask().allTask(activity, param, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String c = (String) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    if ("0".equals(c)) {
                        OrderDetailRequestModel requestModel = Config.gson.fromJson(object, OrderDetailRequestModel.class);
                        Intent intent = new Intent(MonthOrderActivity.this, SameCityOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", requestModel);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Config.Toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String volleyError) {
                Mlog.e("请求当月订单列表失败：" + volleyError);
            }
        });
    }


}
