/*
 * Shows the current orders as a list and, when a row is tapped, displays a QR code the passenger
 * scans to pay for that order. load creates the adapter once over the shared seats list, then
 * fetches the current order, refills seats and passes the order to the View. A tap records the row
 * index in position and builds the QR bitmap from that row's order id, with the launcher icon as
 * logo. It then opens a dialog and speaks the passenger's tail digits one by one. The adapter,
 * seats, position and qrImage fields carry state between these steps.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.QRCodeUtils;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.QRCodeOrderActivityContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.ui.adapter.QRCodeAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class QRCodeOrderActivityPresenter
        extends BasePresenter<QRCodeOrderActivityContract.Model, QRCodeOrderActivityContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Created on the first load and reused afterwards, so the click listener is registered only
     * once.
     */
    QRCodeAdapter adapter;
    CurrentOrder currentOrder;
    /**
     * The same list object the adapter displays; it is cleared and refilled in place rather than
     * replaced, so the adapter always sees the current rows.
     */
    List<Seat> seats;
    /**
     * Always this instance; it is handed to the dialog builder.
     */
    private QRCodeOrderActivityPresenter presenter;
    private CustomDialog dialog;
    /**
     * Set by sendOrderPay and read by showDialog, so showDialog must run after it.
     */
    private Bitmap qrImage;
    private boolean isClicked = true;
    private final String QRCODE_ALIPAY = "6";
    private final String QRCODE_WEIXIN = "5";
    private String payChannel = QRCODE_WEIXIN;
    /**
     * Index of the last tapped row; showDialog reads the seat at this index.
     */
    private int position;

    @Inject
    public QRCodeOrderActivityPresenter(QRCodeOrderActivityContract.Model model
            , QRCodeOrderActivityContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.presenter = this;
        this.currentOrder = new CurrentOrder();
        this.seats = new ArrayList<>();
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * On repeated calls the adapter and listener are reused; only setAdapter and the request run
     * again.
     */
    public void load() {
        if (adapter == null) {
            adapter = new QRCodeAdapter(mApplication.getApplicationContext(), seats, R
                    .layout.item_current_undoorder);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                    // Stores the tapped index so that sendOrderPay and showDialog use the same
                    // seat.
                    QRCodeOrderActivityPresenter.this.position = position;
                    payChannel = QRCODE_WEIXIN;
                    sendOrderPay(position);
                }
            });
        }
        mRootView.setAdapter(adapter);
        mModel.load()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Because of this clearing, a failed load leaves the list empty instead of
                    // showing old rows; it runs on the calling thread because doOnSubscribe sits
                    // below subscribeOn.
                    seats.clear();
                    adapter.notifyDataSetChanged();
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CurrentOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CurrentOrder> json) {
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {
                            currentOrder = json.getData();
                            // Appends to the list emptied at subscription; retries resubscribe
                            // only upstream, so the list is not cleared between them.
                            seats.addAll(currentOrder.getOrderList());
                            adapter.notifyDataSetChanged();
                            mRootView.setView(currentOrder);
                            // A success with no orders shows the empty-data view; any code other
                            // than "0" shows the error view.
                            if (MethodUtil.isEmpty(seats))
                                adapter.setEmptyView(mRootView.getEmptyDataView());
                        } else {
                            adapter.setEmptyView(mRootView.getErrorView());
                        }
                    }
                });
    }

    //扫码付款
    private void sendOrderPay(int position) {
        // The QR content is a fixed payment URL with the tapped seat's order id appended.
        StringBuffer content = new StringBuffer("http://wx.taxi-pay.example/order/toAppPay?orderId=")
                .append(seats.get(position).getOrderId());
        // Resources come from whichever activity AppManager reports as current, and QRCodeUtils is
        // given that same activity.
        Bitmap logoBm = BitmapFactory.decodeResource(mAppManager.getCurrentActivity().getResources(), R.mipmap
                .ic_launcher);
        qrImage = QRCodeUtils.createQRImage(mAppManager.getCurrentActivity(), content.toString(), logoBm);
        showDialog();
    }

    /**
     * 在每个字符后加空格，便于语音逐字播报
     */
    private String dealNum(String getTailStr) {

        char[] chars = getTailStr.toCharArray();
        String stringfinal = "";
        if (chars != null && chars.length > 0) {
            for (char t : chars) {
                stringfinal += t + " ";
            }
        }
        return stringfinal;
    }


    /**
     * Speaks the prompt with the spaced tail digits of the seat at position, then builds and shows
     * a new dialog holding qrImage; the dialog field is replaced on every tap.
     */
    private void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mAppManager.getCurrentActivity(), presenter);

        Config.sound("乘客尾号" + dealNum(seats.get(position).getTail()).trim() + "请扫描二维码向我付款!!");

        dialog = builder.setTitle("请扫描二维码向我付款!")
                .setImageBitmap(qrImage)
                .setNegativeButton(R.id.cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the dialog and leaves the order list unchanged.
                        dialog.dismiss();
                    }
                })
                .setCancelText("取消")
                .create();
        dialog.show();

    }
}
