/*
 * Collects why the driver refuses an order and sends it to the server. The order arrives as a
 * serialized Seat extra. On a tap, the labels beside the checked boxes and the free text are
 * joined into one reason; an empty reason is rejected with a toast. RefuseRequest then posts the
 * refusal with the stored user id and access token. A reply with code "0" closes every activity
 * and returns to the home screen.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.di.component.DaggerRefuseReasonComponent;
import com.belredor.taxidriver.di.module.RefuseReasonModule;
import com.belredor.taxidriver.mvp.contract.RefuseReasonContract;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.presenter.RefuseReasonPresenter;
import com.belredor.taxidriver.volley.UrlTask;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RefuseReasonActivity extends BaseActivity<RefuseReasonPresenter> implements RefuseReasonContract.View {
    @BindView(R.id.cb_reason1)
    CheckBox cb1;
    @BindView(R.id.cb_reason2)
    CheckBox cb2;
    @BindView(R.id.cb_reason3)
    CheckBox cb3;
    @BindView(R.id.cb_reason4)
    CheckBox cb4;
    @BindView(R.id.cb_reason5)
    CheckBox cb5;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_refuse)
    Button btn_refuse;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    /**
     * Order read from the "seat" intent extra in initData; it supplies both order ids for the
     * request.
     */
    Seat seat;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRefuseReasonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .refuseReasonModule(new RefuseReasonModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_refuse_reason;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("拒绝接单原因");
        seat = (Seat) getIntent().getSerializableExtra("seat");
        btn_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or sending the request, for example a missing seat
                // extra, is only logged and the screen stays open.
                try {
                    // The reason is empty only when no box is checked and the free text is blank
                    // after trimming.
                    if ("".equals(getStr())) {
                        Config.Toast("请填写拒绝原因");
                        return;
                    }
                    RefuseRequest(RefuseReasonActivity.this, seat.getOrderId(), seat.getDriverOrderId(), getStr());
                } catch (Exception e) {
                    Mlog.e("拒绝接单出问题了");
                }
            }
        });
    }

    /**
     * Joins, in box order 1 to 5, the trimmed label of each checked box and then the trimmed free
     * text, with no separator. For example, boxes 2 and 4 checked with free text "late" give tv2's
     * text, then tv4's text, then "late".
     */
    public String getStr() {
        String s = "";
        if (cb1.isChecked()) {
            s += tv1.getText().toString().trim();
        }
        if (cb2.isChecked()) {
            s += tv2.getText().toString().trim();
        }
        if (cb3.isChecked()) {
            s += tv3.getText().toString().trim();
        }
        if (cb4.isChecked()) {
            s += tv4.getText().toString().trim();
        }
        if (cb5.isChecked()) {
            s += tv5.getText().toString().trim();
        }
        s += etReason.getText().toString().trim();
        return s;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    /**
     * Builds the form for the "driver_refuse_order" service, taking the user id and access token
     * from Config.sp, and sends it through UrlTask. The result arrives in the callback below.
     */
    public void RefuseRequest(Context context, String orderId, String driverOrderId, String reason) {
        HashMap<String, String> map = new HashMap<>();
        map.put("service", "driver_refuse_order");
        map.put("authUserId", Config.sp.getUserId());
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("driverOrderId", driverOrderId);
        map.put("orderId", orderId);
        map.put("reason", reason);

        new UrlTask().allTask(context, map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String obj) {
                Mlog.e("提交拒接原因成功：" + obj);
                try {
                    JSONObject res= new JSONObject(obj);
                    String code = (String) res.get("code");
                    // Only code "0" counts as success; any other code leaves the screen open and
                    // shows nothing.
                    if("0".equals(code)){
                        Config.Toast("提交拒接原因成功!");
                        // All activities are closed before home is opened, so the order screens
                        // behind this one do not stay in the back stack.
                        AppManager.getAppManager().finishAllActivity();
                        Config.IntentToHomeActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String obj) {
                // A failed request is only logged; the user stays on this screen and can tap
                // again.
                Mlog.e("请求appid失败：" + obj);
            }
        });
    }
}
