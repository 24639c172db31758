/*
 * Shows a paged list of wallet account entries in a pull-to-refresh list. initData creates the
 * adapter and a shared list, then fetches the first page. AccountFlowRequest sends the page number
 * held in i, appends the returned entries to orderlist, hands that list to the adapter, and
 * advances i only on a "0" code. Pulling down clears the list and restarts at page 1, while
 * load-more asks for page i; each runs after a 2-second delay.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerAccountFlowComponent;
import com.belredor.taxidriver.di.module.AccountFlowModule;
import com.belredor.taxidriver.mvp.contract.AccountFlowContract;
import com.belredor.taxidriver.mvp.presenter.AccountFlowPresenter;
import com.belredor.taxidriver.mvp.ui.adapter.AccountFlowAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.AccountFlowRequestModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountFlowActivity extends com.jess.arms.base.BaseActivity<AccountFlowPresenter> implements AccountFlowContract.View, XListView.IXListViewListener {

    private XListView mListView;
    private AccountFlowAdapter mainAdapter;//适配器
    /**
     * Shared by every adapter this screen creates, so entries appended by the request callback
     * reach whichever adapter is current.
     */
    private List<AccountFlowRequestModel.DataBean.AccountDetailListBean> orderlist;//数据列表
    private Handler mHandler;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide graph and a module wrapping this view; inject
        // fills the presenter field.
        DaggerAccountFlowComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .accountFlowModule(new AccountFlowModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_flow;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("钱包流水");
        mListView = (XListView) findViewById(R.id.xlistview);
        mainAdapter = new AccountFlowAdapter(this);
        orderlist = new ArrayList<>();
        mHandler = new Handler();

        geneItems();
        mListView.setPullLoadEnable(true);
        mListView.setAdapter(mainAdapter);
        mListView.setXListViewListener(this);
    }

    private void geneItems() {
        // Sends the page as a string, e.g. "1" before any success and "2" after the first
        // successful page.
        AccountFlowRequest("" + i);//请求当前页流水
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

    /**
     * Next page to request; starts at 1, is reset to 1 on refresh and is incremented after each
     * response with code "0".
     */
    private int i = 1;

    @Override
    public void onRefresh() {
        // onLoad runs right after the request is sent, not when its response arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                orderlist.clear();
                i = 1;
                AccountFlowRequest("" + i);
                // A fresh adapter is bound to the same cleared list, so the page-1 results fill it
                // from an empty start.
                mainAdapter = new AccountFlowAdapter(AccountFlowActivity.this);
                mainAdapter.setDatas(orderlist);

                mListView.setAdapter(mainAdapter);
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                geneItems();
                // Runs before the requested page returns; the new rows are passed in later by the
                // callback's setDatas.
                mainAdapter.notifyDataSetChanged();
                onLoad();
            }
        }, 2000);
    }

    /**
     * Ends both the refresh and the load-more indicators and stamps the header with the current
     * local time, down to seconds.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String str = sdf.format(date);
        mListView.setRefreshTime(str);
    }

    @Override
    public void setAdapter(AccountFlowAdapter adapter) {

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
     * Requests one page of 10 entries, authenticated with the stored user id and access token.
     */
    public void AccountFlowRequest(String page) {//分页获取钱包流水
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "get_pay_account_detail");
        params.put("authUserId", Config.sp.getUserId());
        params.put("accessToken", Config.sp.getAccessToken());
        params.put("pageNo", page);
        params.put("pageSize", 10 + "");
        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String string) {
                Mlog.e("请求当月订单列表成功：" + string);
                try {
                    // The cast expects "code" to be a JSON string; only "0" counts as success.
                    String res = (String) new JSONObject(string).get("code");
                    if ("0".equals(res)) {
                        AccountFlowRequestModel object = Config.gson.fromJson(string, AccountFlowRequestModel.class);
                        // A missing data object or list leaves orderlist unchanged but still
                        // advances the page.
                        if (object != null && object.getData()!=null && object.getData().getAccountDetailList() != null) {
                            orderlist.addAll(object.getData().getAccountDetailList());
                        }

                        //填充数据
                        mainAdapter.setDatas(orderlist);
                        // Because the page only advances here, another code or a network error
                        // makes the next load-more ask for the same page again.
                        i++;
                    } else {
                        Config.Toast("无更多信息");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callBackError(String error) {
                // Errors are only logged; i stays where it was.
                Mlog.e("请求当月订单列表失败：" + error);
            }
        });
    }

    /**
     * Assigned by the view-binding class; it is package-private so that class can set it.
     */
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;

}
