/*
 * Order list screen whose requests are run by the injected MonthOrdersPresenter, which reports
 * back through setOrderList, getOrdersFail and UserDetailRequestSucess. The isMonthOrder intent
 * extra selects month "0" or "1", and cityType selects the tab that is sent as orderType. Tab
 * clicks, refresh and load-more reset or advance the page counter o and ask the presenter for that
 * page. For cityType 0 and 1, a tab switch first asks the presenter whether it already holds that
 * tab's rows and uses them if so. Each result replaces orderlist and rebuilds the adapter.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.NoDoubleClickListener;
import com.belredor.taxidriver.di.component.DaggerMonthOrdersComponent;
import com.belredor.taxidriver.di.module.MonthOrdersModule;
import com.belredor.taxidriver.mvp.contract.MonthOrdersContract;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;
import com.belredor.taxidriver.mvp.presenter.MonthOrdersPresenter;
import com.belredor.taxidriver.mvp.ui.adapter.MonthOrdersAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.volley.requestModel.OrderDetailRequestModel;
import com.belredor.taxidriver.volley.requestModel.OrdersRequestsModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MonthOrdersActivity extends com.jess.arms.base.BaseActivity<MonthOrdersPresenter> implements MonthOrdersContract.View, XListView.IXListViewListener {

    @BindView(R.id.img_left)
    ImageView imageView;
    @BindView(R.id.xlistview)
    XListView mListView;
    @BindView(R.id.same_city)
    TextView sameCity;
    @BindView(R.id.out_city)
    TextView outCity;
    @BindView(R.id.city_arround)
    TextView arroundCity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String month;
    /**
     * o is the page number sent by load-more. It is reset to 1, together with i, on each tab
     * switch and refresh.
     */
    private int i = 1, o = 1;

    private MonthOrdersAdapter mainAdapter;


    private List<OrdersRequestsModel.OrderListBean> orderlist;
    private Handler mHandler;
    /**
     * 0 is the outCity tab, 1 is sameCity and 2 is arroundCity.
     */
    private int cityType = 0;  //城市范围

    private KProgressHUD hud;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module that holds this view,
        // then injects mPresenter. initData relies on mPresenter being set.
        DaggerMonthOrdersComponent
                .builder()
                .appComponent(appComponent)
                .monthOrdersModule(new MonthOrdersModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_orders;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Only the exact string "false" switches to month "0" and changes the title. A missing
        // extra or any other value keeps month "1".
        String string = getIntent().getStringExtra("isMonthOrder");
        if ((string != null) && (string.equals("false"))) {
            month = "0";
            tvTitle.setText("我的订单");
        } else {
            month = "1";
        }
        // The first load asks for page 1 of the outCity tab, orderType 0.
        mPresenter.CMonthOrderRequest(month, "1", "4", 0);
    }

    @Override
    public void showLoading() {
        // Creates a new spinner on each call. hideLoading dismisses only the latest one kept in
        // hud.
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
    }

    @Override
    public void showDiolog(String msg) {
        showMessage(msg);
    }

    @Override
    public void hideLoading() {
        if (hud != null) hud.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected through Preconditions before anything is shown as a snackbar.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        outCity.setTextColor(getResources().getColor(R.color.light_blue));
        mainAdapter = new MonthOrdersAdapter(this);
        orderlist = new ArrayList<>();
        mHandler = new Handler();


        mListView.setPullLoadEnable(true);
        mListView.setAdapter(mainAdapter);

        arroundCity.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                // This tab never checks the presenter's stored rows: it always clears the list and
                // requests page 1.
                if (cityType == 2) return;
                arroundCity.setTextColor(getResources().getColor(R.color.light_blue));
                outCity.setTextColor(Color.BLACK);
                sameCity.setTextColor(Color.BLACK);
                cityType = 2;
                orderlist.clear();
                i = 1;
                o = 1;
                mPresenter.CMonthOrderRequest(month, "1", "4", cityType);


            }
        });

        sameCity.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                if (cityType == 1) return;
                clearList();
                cityType = 1;
                sameCity.setTextColor(getResources().getColor(R.color.light_blue));
                outCity.setTextColor(Color.BLACK);
                arroundCity.setTextColor(Color.BLACK);

                // If the presenter already holds rows for this tab it supplies them; otherwise
                // paging restarts and page 1 is requested. The list is cleared before either path.
                if (mPresenter.IsMemery(cityType)) {
                    mPresenter.getMemery(cityType);
                } else {
                    i = 1;
                    o = 1;
                    mPresenter.CMonthOrderRequest(month, "1", "4", cityType);
                }

            }
        });

        outCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (cityType == 0) return;
                clearList();
                outCity.setTextColor(getResources().getColor(R.color.light_blue));
                sameCity.setTextColor(Color.BLACK);
                arroundCity.setTextColor(Color.BLACK);
                cityType = 0;

                // Same choice as the sameCity tab, for cityType 0.
                if (mPresenter.IsMemery(cityType)) {
                    mPresenter.getMemery(cityType);
                } else {
                    i = 1;
                    o = 1;
                    mPresenter.CMonthOrderRequest(month, "1", "4", cityType);
                }

            }
        });

        imageView.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position p maps to orderlist index p - 1. Rows with an empty scheduleNo do
                // nothing, type "0" opens OrderDetailActivity and type "1" hands the schedule
                // lookup to the presenter.
                if (!"".equals(orderlist.get(position - 1).getScheduleNo())) {
                    if ("0".equals(orderlist.get(position - 1).getType())) {
                        Intent intent = new Intent(MonthOrdersActivity.this, OrderDetailActivity.class);
                        intent.putExtra("scheduleNo", orderlist.get(position - 1).getScheduleNo());
                        startActivity(intent);
                    } else if ("1".equals(orderlist.get(position - 1).getType())) {
                        mPresenter.OrderDetailRequest(MonthOrdersActivity.this, SudiApplication.getResult().getAuthUserId(), orderlist.get(position - 1).getScheduleNo());
                    }

                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
        ButterKnife.bind(this);

    }

    /**
     * Rebuilds the adapter over orderlist and re-attaches it. Both setOrderList and getOrdersFail
     * call it.
     */
    private void onquestSucess() {
        mainAdapter = new MonthOrdersAdapter(this);
        mainAdapter.setDatas(orderlist);
        mListView.setAdapter(mainAdapter);
    }


    @Override
    public void onRefresh() {
        // After 2 seconds both counters restart and page 1 is requested. The rows are not cleared
        // here because setOrderList replaces them when the result arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                i = 1;
                o = 1;
                mPresenter.CMonthOrderRequest(month, "1", "4", cityType);

                onLoad();
            }
        }, 2000);
    }

    private void clearList() {
        if (orderlist != null)
            orderlist.clear();

    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                i++;
                o++;
                // Requests page o. The presenter appends it to the tab's cache and hands that to
                // setOrderList, so the screen shows every page loaded so far.
                mPresenter.CMonthOrderRequest(month, "" + o, "4", cityType);

                onLoad();
            }
        }, 2000);
    }

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        String time = format.format(date);
        mListView.setRefreshTime(time);
    }

    @Override
    public void setOrderList(List<OrdersRequestsModel.OrderListBean> orderListBeans) {
        // Replaces the rows rather than appending: the list is cleared and refilled with exactly
        // the given rows, and a null argument leaves it empty.
        clearList();

        if (orderListBeans == null)
            orderListBeans = new ArrayList<OrdersRequestsModel.OrderListBean>();
        orderlist.addAll(orderListBeans);
        onquestSucess();

    }

    @Override
    public void getOrdersFail() {
        // Any failed list request empties the screen, whichever page was asked for.
        orderlist.clear();
        onquestSucess();
    }

    @Override
    public void UserDetailRequestSucess(PassengerResult result) {
        Intent intent = new Intent(MonthOrdersActivity.this, SameCityOrderActivity.class);
        Bundle bundle = new Bundle();
        // SameCityOrderActivity reads "model" as an OrderDetailRequestModel: the detail goes there as its data.
        OrderDetailRequestModel model = new OrderDetailRequestModel();
        // The conversion serializes the PassengerResult to JSON and parses that as the detail
        // data, so only fields whose JSON names match carry over.
        model.setData(Config.gson.fromJson(Config.gson.toJson(result), OrderDetailRequestModel.DataBean.class));
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
