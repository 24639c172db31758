/*
 * Presenter-backed no-show screen built on the MVP base activity. setupActivityComponent has
 * Dagger build the component and inject the presenter, and initView supplies the layout. initData
 * reads the Seat extra and wires the submit button. Each click sends a user_break_order request
 * with the seat's order ids and a fixed reason string instead of user input. A reply code of "0"
 * finishes all activities and opens the home screen.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerUserBreakReasonActivityComponent;
import com.belredor.taxidriver.di.module.UserBreakReasonActivityModule;
import com.belredor.taxidriver.mvp.contract.UserBreakReasonActivityContract;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.presenter.UserBreakReasonActivityPresenter;
import com.belredor.taxidriver.volley.UrlTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 乘客爽约
 */
public class UserBreakReasonActivityActivity extends com.jess.arms.base.BaseActivity<UserBreakReasonActivityPresenter> implements UserBreakReasonActivityContract.View {
    Seat seat;
    Button btUserBreak;
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_break_reason;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Combines the app-wide component with a module that wraps this view, then injects the
        // presenter into this activity.
        DaggerUserBreakReasonActivityComponent
                .builder()
                .appComponent(appComponent)
                .userBreakReasonActivityModule(new UserBreakReasonActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("乘客爽约原因");
        // seat comes from the "seat" extra. If that extra is absent, seat is null and the click's
        // request call throws, which the catch below only logs.
        seat= (Seat) getIntent().getSerializableExtra("seat");
        btUserBreak=(Button)findViewById(R.id.btn_user_break_submit);
        btUserBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    UserBreakRequest(seat.getOrderId(),seat.getDriverOrderId(),"临时有事");
                }catch (Exception e){
                    Mlog.e("乘客爽约出问题了");
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Only checks that the message is non-null; nothing is shown to the user.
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
     * Same parameters as the form-based screen, but UrlTask is called without a Context. Success
     * needs reply code "0". Any other code, or a reply that fails to parse, gives the user no
     * feedback.
     */
    public void UserBreakRequest(String orderId,String driverOrderId,String reason) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "user_break_order");
        params.put("authUserId", Config.sp.getUserId());
        params.put("accessToken", Config.sp.getAccessToken());
        params.put("driverOrderId", driverOrderId);
        params.put("orderId", orderId);
        params.put("reason",reason);
        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String result) {
                Mlog.e("提交爽约原因成功：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = (String) object.get("code");
                        if ("0".equals(code)) {
                            Config.Toast("提交爽约原因成功!");
                            AppManager.getAppManager().finishAllActivity();
                            Config.IntentToHomeActivity();
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void callBackError(String result) {
                Mlog.e("请求appid失败：" + result);
            }
        });
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
