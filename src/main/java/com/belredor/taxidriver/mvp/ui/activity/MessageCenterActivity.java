/*
 * Shows the driver's messages as a paged, pull-to-refresh list and opens a tapped message's detail
 * in MessageWebActivity. initData builds the adapter and the shared orderlist, requests the first
 * page, and wires the list's refresh, load-more and item-click callbacks to this activity.
 * MessageCenterRequest sends the page counter i as pageNo. Its success callback accepts a reply
 * only while that page still equals i, clears orderlist on page 1, appends the items, hands the
 * list to the adapter and then advances i. Refresh and load-more both wait two seconds, send the
 * request and then stop the list's spinners through onLoad.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerMessageCenterComponent;
import com.belredor.taxidriver.di.module.MessageCenterModule;
import com.belredor.taxidriver.mvp.contract.MessageCenterContract;
import com.belredor.taxidriver.mvp.presenter.MessageCenterPresenter;
import com.belredor.taxidriver.mvp.ui.adapter.MessageAdapter;
import com.belredor.taxidriver.mvp.ui.adapter.MessageCenterAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.MessageCenterRequestModel;
import com.belredor.taxidriver.volley.requestModel.MessageDetailRequestModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract and the XListView listener, so the list calls onRefresh
 * and onLoadMore back on this activity.
 */
public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterContract.View,XListView.IXListViewListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.xlistview)
    XListView mListView;
    private MessageCenterAdapter mainAdapter;
    /**
     * Holds every accepted message in page order; item clicks index into it, and it is passed
     * whole to the adapter after each accepted page.
     */
    private List<MessageCenterRequestModel.DataBean.MessageListBean> orderlist;
    /**
     * Created in initData and used only to delay refresh and load-more work by two seconds.
     */
    private Handler         mHandler;
    /**
     * Next page number to request, starting at 1; it only advances after a page is accepted, so an
     * error or a non-zero code leaves it unchanged and the same page is asked for again.
     */
    private int i=1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_center;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a module holding this view, then
        // injects the presenter into this activity.
        DaggerMessageCenterComponent
                .builder()
                .appComponent(appComponent)
                .messageCenterModule(new MessageCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setAdapter(MessageAdapter adapter) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("我的消息");
        mainAdapter = new MessageCenterAdapter(MessageCenterActivity.this);
        orderlist = new ArrayList<>();
        mHandler = new Handler();
        // The request starts before the adapter is attached, so orderlist and mainAdapter must
        // already exist because the reply callback writes to both.
        geneItems();
        // Enables the load-more footer; without it onLoadMore is not triggered.
        mListView.setPullLoadEnable(true);
        mListView.setAdapter(mainAdapter);
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list has a header row, so positions are shifted by one
                MessageCenterDetailRequest(orderlist.get(position-1).getId());

            }
        });
    }
    private void geneItems() {
        // Sends i as a string, e.g. i=3 sends pageNo "3"; i itself is only incremented in the
        // success callback.
        MessageCenterRequest("" + i);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The refresh work runs on mHandler 2000 ms after the pull.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counter is reset before the request and the list is cleared when the first
                // page arrives, so the new first page is not appended after old entries.
                i=1;
                MessageCenterRequest("" + i);
                // Stops the spinners as soon as the request is sent, not when its reply arrives.
                onLoad();
            }
        }, 2000);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                geneItems();
                // Redraws with what orderlist holds now; the requested page reaches the adapter
                // later through setDatas in the callback.
                mainAdapter.notifyDataSetChanged();
                onLoad();
            }
        }, 2000);

    }

    /**
     * Ends both the refresh and load-more indicators and shows the current time, formatted with
     * the pattern below, as the last refresh time.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String time = format.format(date);
        mListView.setRefreshTime(time);
    }

    @Override
    public View getEmptyDataView() {
        return null;
    }

    @Override
    public View getErrorView() {
        return null;
    }

    /**
     * Asks the get_message_list service for page pageNo of 10 items, authenticated with the user
     * id and access token stored in Config.sp.
     */
    public void MessageCenterRequest(final String pageNo){
        HashMap<String, String> params;
        params = new HashMap<>();
        params.put("service", "get_message_list");
        params.put("authUserId",  Config.sp.getUserId());
        params.put("accessToken", Config.sp.getAccessToken());
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String data) {
                try {
                    JSONObject jo = new JSONObject(data);
                    // jo.get throws JSONException when the reply has no code key, which the catch
                    // below handles; a non-string code value would make the cast throw
                    // ClassCastException, which that catch does not handle.
                    String code = (String) jo.get("code");
                    if ("0".equals(code)) {
                        // Ignores replies for any page other than the expected one. E.g. after a
                        // refresh resets i to 1, a late reply for page 3 is dropped, and a second
                        // reply for an accepted page is dropped too because i has moved past it.
                        if (!pageNo.equals("" + i)) {
                            return;
                        }
                        // Page 1 replaces the list instead of extending it, which is how a refresh
                        // discards old entries.
                        if ("1".equals(pageNo)) {
                            orderlist.clear();
                        }
                        MessageCenterRequestModel detailsBean = Config.gson.fromJson(data, MessageCenterRequestModel.class);
                        // A success reply without data or messageList adds nothing, but it still
                        // reaches setDatas and still increments i.
                        if(detailsBean !=null && detailsBean.getData() !=null && detailsBean.getData().getMessageList() !=null){
                            List<MessageCenterRequestModel.DataBean.MessageListBean> list = detailsBean.getData().getMessageList();
                            orderlist.addAll(list);
                        }
                        mainAdapter.setDatas(orderlist);
                        i++;
                    }else {
                        // Any non-zero code only shows a toast; orderlist and i stay as they were.
                        Config.Toast("无更多消息");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String data) {
                Mlog.e("请求当月订单列表失败：" + data);
            }
        });
    }

    /**
     * Fetches one message by id and opens MessageWebActivity with the message's content and title
     * as the "content" and "title" extras.
     */
    public void MessageCenterDetailRequest(final String messageId){
        HashMap<String, String> params;
        params = new HashMap<>();
        params.put("service", "get_message_detail");
        params.put("authUserId",  Config.sp.getUserId());
        params.put("accessToken", Config.sp.getAccessToken());
        params.put("messageId", messageId);
        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String data) {
                try {
                    JSONObject jo = new JSONObject(data);
                    String code = (String) jo.get("code");
                    if ("0".equals(code)) {
                        MessageDetailRequestModel detailsBean = Config.gson.fromJson(data, MessageDetailRequestModel.class);
                        // A reply missing data or messageDetail throws NullPointerException here,
                        // and the JSONException catch below does not handle it.
                        String content = detailsBean.getData().getMessageDetail().getContent();
                        String title = detailsBean.getData().getMessageDetail().getTitle();
                        Intent intent = new Intent(MessageCenterActivity.this, MessageWebActivity.class);
                        intent.putExtra("content", content);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }else {
                        Config.Toast("无更多消息");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String data) {
                Mlog.e("请求当月订单列表失败：" + data);
            }
        });
    }
}
