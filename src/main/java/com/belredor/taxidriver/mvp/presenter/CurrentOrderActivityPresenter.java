/*
 * Drives the current-order screen. load fetches the current order from the model, refills the
 * shared seats list and shows it through a SeatAdapter that load builds once. The adapter's click
 * handlers open passenger details, call a passenger, open the refuse-reason screen, accept an
 * order or show a payment QR code. Accepting goes through acceptOrRefuse, which calls load again
 * when the reply code is "0". refreshView repeats the fetch but depends on the adapter that load
 * created. The child-click handler stores the clicked row in position and sets payChannel before
 * sendOrderPay and showDialog read them.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.QRCodeUtils;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.CurrentOrderActivityContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.ui.activity.PassengerActivity;
import com.belredor.taxidriver.mvp.ui.activity.RefuseReasonActivity;
import com.belredor.taxidriver.mvp.ui.adapter.SeatAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: Presenter用于和View交互，Model从服务器请求数据
 * ================================================
 */
@ActivityScope
public class CurrentOrderActivityPresenter extends BasePresenter<CurrentOrderActivityContract.Model, CurrentOrderActivityContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Replaced by the data of each successful load or refreshView reply; until then it is an empty
     * object.
     */
    CurrentOrder currentOrder = new CurrentOrder();
    /**
     * Backing list shared with the adapter. Every fetch clears it and then appends the reply's
     * order list, and every click handler indexes into it by row position.
     */
    List<Seat> seats = new ArrayList<>();
    /**
     * Created only inside load, on its first call; refreshView and the fetch callbacks assume it
     * already exists.
     */
    SeatAdapter adapter;
    /**
     * Set when the accept dialog is shown, and dismissed by the acceptOrRefuse success path.
     */
    private CustomDialog customDialog;
    private final String QRCODE_ALIPAY = "6";
    private final String QRCODE_WEIXIN = "5";// 支付方式

    /**
     * Keeps the framework services the presenter needs for dialogs, launching activities and error
     * handling; the model and view go to BasePresenter.
     */
    @Inject
    public CurrentOrderActivityPresenter(CurrentOrderActivityContract.Model model, CurrentOrderActivityContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Clears the references after the base cleanup. From then on, any handler or method that
        // reads mAppManager or mApplication, such as the click listeners and sendOrderPay, can no
        // longer run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 接受或拒绝订单
     */
    public void acceptOrRefuse(boolean accept, String orderId, String driverOrderId, String reason) {
        // The accept and refuse requests both return a plain BaseJson, so a single pipeline
        // handles either one. Only the refuse request sends the reason.
        Observable<BaseJson> observable = null;
        if (accept) {
            observable = mModel.acceptOrder(orderId, driverOrderId);
        } else {
            observable = mModel.refuseOrder(orderId, driverOrderId, reason);
        }
        observable
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson json) {
                        Log.e(TAG, "onNext: " + json);
                        UiUtils.SnackbarText(json.getMsg());
                        // Only the code "0" counts as success. On success the accept dialog is
                        // closed and load runs again, so the list shows the order's new state. Any
                        // other code only shows the server message.
                        if (json.getCode().equals("0")) {
                            Config.Toast("接受订单成功！");
                            customDialog.dismiss();
                            load();
                        }
                    }

                });
    }

    /**
     * Row index of the last item-child click. sendOrderPay and showDialog read it to find the tail
     * number and order id.
     */
    private int position;

    /**
     * 加载
     */
    public void load() {
        // The adapter and its listeners are built once and reused. Later calls to load only attach
        // the same adapter to the view again and start a new fetch.
        if (adapter == null) {
            adapter = new SeatAdapter(mApplication.getApplicationContext(), seats, R.layout.item_current_order);
            Log.e(TAG, "load: " + seats);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mApplication.getApplicationContext(), PassengerActivity.class);
                    // Passes the clicked Seat and its order status to PassengerActivity under the
                    // "seat" and "status" keys. The view launches it.
                    intent.putExtra("seat", seats.get(position));
                    intent.putExtra("status", seats.get(position).getOrderStatus());
                    mRootView.launchActivity(intent);
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Saved to the field because showDialog reads the row from the field, not from
                    // a parameter.
                    CurrentOrderActivityPresenter.this.position = position;
                    switch (view.getId()) {
                        case R.id.iv_qrcode:
                        case R.id.ll_qrcode:
                            // Only the QR-code trigger changes payChannel, and it always sets it
                            // to QRCODE_WEIXIN before building the code.
                            payChannel = QRCODE_WEIXIN;
                            sendOrderPay(position);
                            break;
                        case R.id.iv_phone:
                        case R.id.ll_phone:
                            String phone = seats.get(position).getPhone();
                            // Shows a confirmation dialog first. The phone call and the toast
                            // happen only when its positive button is pressed.
                            Config.showDialog(mAppManager.getCurrentActivity(), "即将呼叫  " + phone,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Config.CallPhone(phone, mAppManager.getCurrentActivity());
                                            Toast.makeText(mAppManager.getCurrentActivity(), "确定拨打", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                            break;
                        case R.id.btn_refuse:
                            Intent intent1 = new Intent(mAppManager.getCurrentActivity(), RefuseReasonActivity.class);
                            Preconditions.checkNotNull(intent1);
                            // The refuse screen receives the whole Seat under "seat". The refusal
                            // request itself is not sent from this class in that flow.
                            intent1.putExtra("seat", seats.get(position));
                            UiUtils.startActivity(intent1);
                            break;
                        case R.id.btn_accept:
                            // Chooses a spoken and displayed reminder from the order channel.
                            // Codes "0" and "4" ask the driver to have the customer pay with the
                            // order QR code, and "1" to "3" ask for online payment. Any other
                            // channel leaves msg empty.
                            String channel = seats.get(position).getOrderChannel();
                            String msg = "";
                            if ("0".equals(channel)) {
                                msg = "该用户为来电下单，请提醒客户用【订单二维码】支付";
                            } else if ("1".equals(channel)) {
                                msg = "该用户为微信下单，请提醒客户线上付款";
                            } else if ("2".equals(channel)) {
                                msg = "该用户为APP下单，请提醒客户线上付款";
                            } else if ("3".equals(channel)) {
                                msg = "该用户为小程序下单，请提醒客户线上付款";
                            } else if ("4".equals(channel)) {
                                msg = "该用户为录单系统下单，请提醒客户用【订单二维码】支付";
                            }
                            Config.sound(msg);
                            // The returned dialog is kept in customDialog so that acceptOrRefuse
                            // can dismiss it once the accept succeeds.
                            customDialog = Config.showDialog(mAppManager.getCurrentActivity(), "是否确认接受该订单？",
                                    msg, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Uses the row captured when the button was clicked,
                                            // so the order and driver-order ids match the row the
                                            // dialog was opened for.
                                            acceptOrRefuse(true, seats.get(position).getOrderId(), seats.get(position).getDriverOrderId(), "");
                                        }
                                    });

                            break;
                    }
                }
            });
        }
        // Attaches the adapter before the fetch starts, so the view has it while the list is empty
        // and loading.
        mRootView.setAdapter(adapter);
        mModel.load()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    seats.clear();
                    adapter.notifyDataSetChanged();
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CurrentOrder>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<CurrentOrder> json) {
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {
                            currentOrder = json.getData();
                            // Appends rather than replaces the list, which relies on the list
                            // having been cleared at subscription. The reply's order list must be
                            // non-null for addAll to work.
                            seats.addAll(currentOrder.getOrderList());
                            Log.e(TAG, "onNext1: " + seats);
                            adapter.notifyDataSetChanged();
                            mRootView.setView(currentOrder);
                            // A successful reply with no orders shows the empty-data view, and a
                            // non-"0" code shows the error view. In both cases the setView call
                            // has still updated the header.
                            if (MethodUtil.isEmpty(seats)) {
                                adapter.setEmptyView(mRootView.getEmptyDataView());
                            }
                        } else {
                            adapter.setEmptyView(mRootView.getErrorView());
                        }
                    }

                });
    }

    /**
     * Payment method code for the QR dialog. The QR trigger sets it to QRCODE_WEIXIN before
     * sendOrderPay.
     */
    private String payChannel = QRCODE_WEIXIN;

    /**
     * Holds the QR code bitmap built by sendOrderPay and read by showDialog; each new QR click
     * overwrites it.
     */
    private Bitmap qrImage;
    private CustomDialog dialog;
    /**
     * A reference to this presenter that is handed to CustomDialog.Builder.
     */
    private CurrentOrderActivityPresenter presenter = CurrentOrderActivityPresenter.this;

    /**
     * Builds a payment link from the clicked row's order id. It then renders the link as a QR code
     * with the launcher icon passed in as the overlay bitmap, and shows it in the payment dialog.
     * It must run while a current activity exists, because it reads resources and context from it.
     */
    private void sendOrderPay(int position) {
        StringBuffer sb = new StringBuffer();
        sb.append("http://pay.example/order/toAppPay?orderId=").append(seats.get(position).getOrderId());
        Bitmap bitmap = BitmapFactory.decodeResource(mAppManager.getCurrentActivity().getResources(), R.mipmap.ic_launcher);
        qrImage = QRCodeUtils.createQRImage(mAppManager.getCurrentActivity(), sb.toString(), bitmap);
        showDialog();
    }

    // Follows every character with a space so the text is read out one character at a time
    private String dealNum(String num) {
        // Builds the spaced string with one space after each character. For example, "1234"
        // becomes "1 2 3 4 ", and an empty string returns "". The caller trims the trailing space.
        char[] s = num.toCharArray();
        String tail = "";
        if (s != null && s.length > 0) {
            for (char c : s) {
                tail += (c + " ");
            }
        }
        return tail;
    }

    private void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mAppManager.getCurrentActivity(), presenter);
        // Reads the passenger's tail number from the row saved in position. The spoken prompt asks
        // the passenger with that tail number to scan the code, with the digits read out one by
        // one.
        String num = dealNum(seats.get(position).getTail());
        if (num != null) {
            Config.sound("请乘客尾号，" + num.trim() + "，扫描二维码向我付款!!");
        }
        // The dialog shows the title, the QR bitmap from sendOrderPay and a cancel button that
        // only dismisses it. A new dialog is built on every QR click.
        dialog = builder.setTitle("请扫描二维码向我付款!")
                .setImageBitmap(qrImage)
                .setNegativeButton(R.id.cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelText("取消").create();
        dialog.show();
    }

    /**
     * Runs the same fetch as load but never creates the adapter, so load must have been called
     * first. The only other difference is that the server message is shown with Config.Toast
     * instead of a snackbar.
     */
    public void refreshView() {
        mModel.load()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    seats.clear();
                    adapter.notifyDataSetChanged();
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CurrentOrder>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<CurrentOrder> json) {
                        Config.Toast(json.getMsg());
                        // Follows the same success rules as load: only code "0" refills the list
                        // and updates the view. An empty result shows the empty-data view, and any
                        // other code shows the error view.
                        if (json.getCode().equals("0")) {
                            currentOrder = json.getData();
                            seats.addAll(currentOrder.getOrderList());
                            Log.e(TAG, "onNext: " + seats);
                            adapter.notifyDataSetChanged();
                            mRootView.setView(currentOrder);
                            if (MethodUtil.isEmpty(seats)) {
                                adapter.setEmptyView(mRootView.getEmptyDataView());
                            }
                        } else {
                            adapter.setEmptyView(mRootView.getErrorView());
                        }
                    }

                });
    }

}
