/*
 * Loads one order's detail and lists its seats, opening a passenger screen when a seat is tapped.
 * load builds the seat adapter once and hands it to the view. It then subscribes to the model
 * request: the seats are cleared and a loading indicator shown when the subscription starts, the
 * reply is applied on the main thread, and the indicator is hidden when the stream ends. A reply
 * whose code equals "0" fills the list; any other code shows the error view.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.OrderDetailContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.ui.activity.PassengerActivity;
import com.belredor.taxidriver.mvp.ui.adapter.SeatAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    /**
     * Created on the first load and reused by later calls, so the click listener is attached only
     * once.
     */
    SeatAdapter adapter;
    /**
     * Starts as an empty order and is replaced by the data of each successful reply.
     */
    CurrentOrder currentOrder = new CurrentOrder();
    /**
     * Seat rows given to the adapter: cleared at each subscription, refilled from a successful
     * reply, and read by position in the click listener.
     */
    List<Seat> seats = new ArrayList<>();
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView,
            RxErrorHandler mErrorHandler, Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mImageLoader = mImageLoader;
        this.mAppManager = mAppManager;
    }

    /**
     * Drops the injected references after the base teardown, so the presenter no longer holds the
     * application or its helpers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void load(String thisOrderId) {
        if (adapter == null) {
            adapter = new SeatAdapter(mApplication.getApplicationContext(), seats, R.layout.item_current_order);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mApplication.getApplicationContext(), PassengerActivity.class);
                    // The listener reads seats rather than the adapter, so the position must index
                    // the list as it was last filled.
                    intent.putExtra("seat", seats.get(position));
                    intent.putExtra("status", seats.get(position).getOrderStatus());
                    mRootView.launchActivity(intent);
                }
            });
        }
        mRootView.setAdapter(adapter);
        // retryWhen resubscribes the request up to 3 times, 2 seconds apart. doOnSubscribe sits
        // below it, so the clearing and the loading indicator run once per load, not once per
        // retry.
        mModel.load(thisOrderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Clearing before any reply arrives keeps a reload from appending to the
                    // previous order's seats.
                    seats.clear();
                    adapter.notifyDataSetChanged();
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CurrentOrder>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<CurrentOrder> currentOrderBaseJson) {
                        Log.e(TAG, "onNext:orderDetail----- " + currentOrderBaseJson);
                        // The server message is shown for every reply, whether it succeeded or
                        // not.
                        UiUtils.SnackbarText(currentOrderBaseJson.getMsg());
                        if (currentOrderBaseJson.getCode().equals("0")) {
                            currentOrder = currentOrderBaseJson.getData();
                            // The new seats are appended to the list emptied at subscription; for
                            // example, a reply with 3 seats after a reload leaves exactly 3 rows.
                            seats.addAll(currentOrder.getOrderList());
                            adapter.notifyDataSetChanged();
                            mRootView.setView(currentOrder);
                            // A successful reply with no seats shows the empty-data view instead
                            // of the error view.
                            if (MethodUtil.isEmpty(seats))
                                adapter.setEmptyView(mRootView.getEmptyDataView());
                        } else {
                            adapter.setEmptyView(mRootView.getErrorView());
                        }
                    }
                });

    }


}
