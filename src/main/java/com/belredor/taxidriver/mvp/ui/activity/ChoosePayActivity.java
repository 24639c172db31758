/*
 * Lets the driver pay an order amount by WeChat Pay or Alipay. initData shows the amount from the
 * launching intent and wires each row to payChannelRequest, with "1" for WeChat and "2" for
 * Alipay. That request fetches payment data from the server. On code "0", WeChat data goes to
 * WXPayApi, while Alipay data goes to startAlipay, which runs PayTask on a worker thread and posts
 * the raw result to mHandler. The handler reads the result status. On success it clears the saved
 * baoban time and route, finishes every activity held by AppManager and opens PaySuccessActivity.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.pay.ali.PayResult;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.app.utils.constants;
import com.belredor.taxidriver.di.component.DaggerChoosePayComponent;
import com.belredor.taxidriver.di.module.ChoosePayModule;
import com.belredor.taxidriver.mvp.contract.ChoosePayContract;
import com.belredor.taxidriver.mvp.presenter.ChoosePayPresenter;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.AliPayRequestModel;
import com.belredor.taxidriver.wxapi.PayModel;
import com.belredor.taxidriver.wxapi.WXPayApi;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePayActivity extends BaseActivity<ChoosePayPresenter> implements ChoosePayContract.View {

    /**
     * These three views are assigned by ChoosePayActivity_ViewBinding from the activity_choose_pay
     * layout and are set back to null by its unbind.
     */
    @BindView(R.id.weChatPayRl)
    RelativeLayout wxPay;
    @BindView(R.id.aliPayRl)
    RelativeLayout aliPay;
    @BindView(R.id.payMoneyTv)
    TextView tvPayMoney;

    /**
     * Builds the Dagger component with this activity as the view given to ChoosePayModule and
     * injects it, which fills mPresenter before the presenter is used.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChoosePayComponent
                .builder()
                .appComponent(appComponent)
                .choosePayModule(new ChoosePayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("请选择支付方式");
        Intent intent = getIntent();
        // A missing "amount" extra falls back to 0.0. The double is concatenated as is, so 12.5
        // shows ￥12.5 and 12 shows ￥12.0.
        double amount = intent.getDoubleExtra("amount",0.0);
        tvPayMoney.setText("￥"+amount);
        wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channel "1" sends the success branch of payChannelRequest to the WeChat path.
                payChannelRequest(ChoosePayActivity.this,"1");
            }
        });
        aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channel "2" sends the success branch of payChannelRequest to the Alipay path.
                payChannelRequest(ChoosePayActivity.this,"2");
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void startWxPay(PayModel data) {
        WXPayApi.pay(this, data);
    }

    //------------------------------------阿里支付--------------------------------------------------//
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Bound to the main looper so that toasts and activity launches run on the UI thread, even
     * though startAlipay posts from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // A null or unknown status matches neither equals check and shows the failure
                    // toast. "8000" only shows the constants.paing toast and leaves this screen
                    // open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Config.Toast(constants.paySuccess);
                        Config.sp.setbaobanTime("");
                        Config.sp.setbaobanRoute("");
                        // The AppManager stack is finished first, and PaySuccessActivity is then
                        // started from this activity's context.
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(ChoosePayActivity.this,PaySuccessActivity.class);
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Config.Toast(constants.paing);
                    } else {
                        Config.Toast(constants.payfail);
                    }
                    break;
                }
                default:
                    break;
            }
        }


    };

    /**
     * 支付宝支付业务
     *
     *
     */
    private void startAlipay(String payInfo) {
        final String orderInfo = payInfo;   // 订单信息

        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // string reaches the UI thread only through mHandler with what set to SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChoosePayActivity.this);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Posts driver_order_pay with the saved access token and user id. payChannel decides which
     * model the reply is parsed into. A reply with any code other than "0" does nothing, and
     * transport errors are only logged.
     */
    public void payChannelRequest(Context context, String payChannel){
        HashMap<String,String> map = new HashMap<>();
        map.put("service","driver_order_pay");
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("authUserId", Config.sp.getUserId());
        map.put("payChannel",payChannel);
        new UrlTask().allTask(context, map, 1,new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String data) {
                Mlog.e("请求成功：" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    String code = (String) object.get("code");
                    if("0".equals(code)){
                        if(payChannel.equals("2")){ //发起支付宝支付
                            // The reply body is read twice: first as a JSONObject to check the
                            // code, then by Gson into the model for the chosen channel.
                            AliPayRequestModel model = Config.gson.fromJson(data, AliPayRequestModel.class);
                            startAlipay(model.getData().getAlipayString());
                        }else if(payChannel.equals("1")){
                            PayModel model = Config.gson.fromJson(data,PayModel.class);
                            startWxPay(model);
                        }else{
                            // Reached only when payChannel is neither "1" nor "2", which the two
                            // listeners here never pass.
                            Config.IntentToHomeActivity();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void callBackError(String data) {
                Mlog.e("请求token失败：" + data);
            }
        });
    }
}
