/*
 * Shows the driver's withdrawal history as a paged pull-to-refresh list. initData sends the first
 * page request, and the list's refresh and load-more callbacks send later requests after a 2000 ms
 * delay. Each successful reply appends its items to orderlist, hands the whole list to the adapter
 * and advances the page counter i. A refresh clears the list and resets i to 1 first, so page 1 is
 * fetched again.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerCashDetailComponent;
import com.belredor.taxidriver.di.module.CashDetailModule;
import com.belredor.taxidriver.mvp.contract.CashDetailContract;
import com.belredor.taxidriver.mvp.presenter.CashDetailPresenter;
import com.belredor.taxidriver.mvp.ui.adapter.CashDetailAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.CashDetailRequestModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashDetailActivity extends BaseActivity<CashDetailPresenter> implements CashDetailContract.View, XListView.IXListViewListener {
    private XListView mListView;
    private CashDetailAdapter mainAdapter;
    private Handler mHandler;
    /**
     * Next page to request. It starts at 1 and goes up only when a reply has code "0".
     */
    private int i = 1; //分页
    /**
     * Holds every page loaded so far, and the adapter always receives this full list.
     */
    private List<CashDetailRequestModel.DataBean.PayToCashListBean> orderlist; //产生的数据

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cash_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCashDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cashDetailModule(new CashDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("提现记录");
        mListView = (XListView) findViewById(R.id.xlistview);
        mainAdapter = new CashDetailAdapter(this);
        orderlist = new ArrayList<CashDetailRequestModel.DataBean.PayToCashListBean>();
        mHandler = new Handler();
        // Asks for page 1 before the adapter is attached. The reply callback fills the adapter
        // whenever it arrives.
        geneItems();
        mListView.setPullLoadEnable(true);
        mListView.setAdapter(mainAdapter);
        mListView.setXListViewListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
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

    /**
     * 页面加载 加这个产生数据（列表条目）
     */
    private void geneItems() {
        CashHistoryRequest(i + "");
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing and resetting before the request makes the refreshed list start from
                // page 1 without duplicates.
                orderlist.clear();
                i = 1;
                geneItems();

                // onLoad runs as soon as the request is queued, so the refresh and load-more
                // indicators stop before the reply arrives.
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Requests page i. Example: after a successful first load i is 2, so load-more
                // asks for page "2".
                geneItems();
                onLoad();
            }
        }, 2000);
    }

    private void onLoad() {
        mListView.stopRefresh();    //停止刷新
        mListView.stopLoadMore();
        Date date = new Date(System.currentTimeMillis()); //更新时间
        // Formats the time shown as the last refresh time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String format = simpleDateFormat.format(date);
        mListView.setRefreshTime(format); //更新时间

    }

    /**
     * 提现记录
     *
     * @param pageNo
     */
    public void CashHistoryRequest(String pageNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "get_pay_to_cash_list"); //接口名称
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("pageNo", pageNo);
        // Every request asks for a fixed page size of 10.
        map.put("pageSize", "10");
        UrlTask urlTask = new UrlTask();
        urlTask.allTask(map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String ss) {
                Mlog.e("请求当月订单列表成功：" + ss);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(ss);
                    String code = (String) obj.get("code");
                    if ("0".equals(code)) {
                        CashDetailRequestModel cashDetailRequestModel = Config.gson.fromJson(ss, CashDetailRequestModel.class);
                        // A missing data object or list adds nothing, but i still advances, so an
                        // empty page is skipped on the next load.
                        if (cashDetailRequestModel != null && cashDetailRequestModel.getData() != null && cashDetailRequestModel.getData().getPayToCashList() != null) {
                            orderlist.addAll(cashDetailRequestModel.getData().getPayToCashList());
                        }
                        mainAdapter.setDatas(orderlist);
                        i++;
                    } else {
                        // On a non-"0" code, i stays the same, so the next load-more asks for the
                        // same page again.
                        Config.Toast("无更多信息");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String ss) {
                Mlog.e("请求当月订单列表失败：" + ss);
            }
        });

    }
}
