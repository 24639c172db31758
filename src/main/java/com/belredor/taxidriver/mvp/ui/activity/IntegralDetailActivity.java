/*
 * Shows a paged, pull-to-refresh list of integral detail entries for the type given in the launch
 * intent. initData reads the title and type, wires the list view and fetches page 1 with 10
 * entries. onRefresh and onLoadMore post delayed tasks that either reset list and pageIndex and
 * refetch page 1 into a new adapter, or fetch page pageIndex. IntegralRequest's callback appends
 * each successful page to the shared list, resets the current adapter's data and advances
 * pageIndex. Most contract view methods are left empty or return null.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerIntegralDetailComponent;
import com.belredor.taxidriver.di.module.IntegralDetailModule;
import com.belredor.taxidriver.mvp.contract.IntegralDetailContract;
import com.belredor.taxidriver.mvp.presenter.IntegralDetailPresenter;
import com.belredor.taxidriver.mvp.ui.adapter.IntegralAdapter;
import com.belredor.taxidriver.mvp.ui.adapter.InterralDeatilAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.IntegralDetailRequestModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分明细
 */
public class IntegralDetailActivity extends com.jess.arms.base.BaseActivity<IntegralDetailPresenter> implements IntegralDetailContract.View, XListView.IXListViewListener {
    @BindView(R.id.xlistview)
    XListView mListView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Replaced on each refresh; the request callback reads this field when it completes, so it
     * feeds the newest adapter.
     */
    InterralDeatilAdapter adapter;
    /**
     * Shared across pages: each successful response is appended here and handed to the adapter.
     */
    List<IntegralDetailRequestModel.DataBean.IntegralDetailListBean> list;
    private Handler mHandler;
    String title;
    /**
     * Sent as the request's type parameter; read once from the launch intent, and 0 when that
     * extra is absent.
     */
    int type;
    /**
     * Next page for load-more; starts at 1 and rises only after a code "0" response. Example: the
     * initial page-1 load moves it to 2, so the first load-more asks for page 2.
     */
    private int pageIndex = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects into this
        // instance.
        DaggerIntegralDetailComponent
                .builder()
                .appComponent(appComponent)
                .integralDetailModule(new IntegralDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A launch intent is required, because both title and type come from its extras.
        Preconditions.checkNotNull(getIntent());
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        setTitle(title);
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(true);
        list = new ArrayList<>();
        adapter = new InterralDeatilAdapter(this);
        mHandler = new Handler();
        mListView.setAdapter(adapter);
        // Loads page 1 with 10 entries; pageIndex stays at 1 until that response succeeds.
        IntegralRequest(type, "1", "10");

    }

    @Override
    public void showMessage(String message) {

        // The message is only null-checked; nothing is shown to the user.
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
     * Left empty; this screen keeps its own InterralDeatilAdapter instead.
     */
    @Override
    public void setAdapter(IntegralAdapter adapter) {

    }

    @Override
    public View getErrorView() {
        // No error view or empty-state view is provided; both getters return null.
        return null;
    }

    @Override
    public View getEmptyDataView() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {
        // Runs 2000 ms later: clears list, resets pageIndex and shows an empty new adapter until
        // the page-1 response refills list and raises pageIndex to 2.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                pageIndex = 1;
                IntegralRequest(type, "1", "10");
                adapter = new InterralDeatilAdapter(IntegralDetailActivity.this);
                adapter.setDatas(list);
                mListView.setAdapter(adapter);
                // onLoad stops the indicators right after sending, before the response is applied.
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Requests page pageIndex; the notify call below only redraws entries already in
                // list.
                geneItems();
                adapter.notifyDataSetChanged();
                onLoad();
            }
        }, 2000);
    }

    private void geneItems() {
        IntegralRequest(type, pageIndex + "", "10");
    }

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String str = sdf.format(date);
        mListView.setRefreshTime(str);
    }


    /**
     * Fetches one page of get_integral_detail for the given type; a code "0" response appends its
     * entries, if any, and advances pageIndex, while any other code shows a no-more-entries toast.
     */
    public void IntegralRequest(int type, String PageNo, String PageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "get_integral_detail");
        params.put("authUserId", Config.sp.getUserId());
        params.put("accessToken", Config.sp.getAccessToken());
        params.put("type", type + "");
        params.put("pageNo", PageNo);
        params.put("pageSize", PageSize);

        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String result) {

                Mlog.e("请求积分明细成功：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = (String) jsonObject.get("code");
                    if ("0".equals(code)) {
                        IntegralDetailRequestModel resultModel = Config.gson.fromJson(result, IntegralDetailRequestModel.class);
                        if (resultModel != null) {
                            if (resultModel.getData() != null) {
                                if (resultModel.getData().getIntegralDetailList() != null) {
                                    list.addAll(resultModel.getData().getIntegralDetailList());
                                }
                            }
                        }
                        // Runs even when the page held no entries, so an empty page still advances
                        // pageIndex.
                        adapter.setDatas(list);
                        pageIndex++;
                    } else {//返回错误
                        Config.Toast("无更多积分信息");
                    }
                } catch (JSONException e) {
                    // Unparseable JSON or a missing "code" field ends here with a failure toast;
                    // nothing is appended and pageIndex is unchanged.
                    e.printStackTrace();
                    Config.Toast("积分信息加载失败");
                }

            }

            @Override
            public void callBackError(String result) {
                // Transport failures are only logged, so the next load-more retries the same page.
                Mlog.e("请求当月订单列表失败：" + result);
            }
        });
    }
}
