/*
 * Screen where the driver reports a passenger no-show. It reads a Seat and an order-detail model
 * from the launching Intent and builds a reason string from two checkboxes plus a free-text field.
 * It posts that string as a user_break_order request. The submit click tries the request once with
 * the seat's order ids and once with the model's ids. A reply whose code is "0" makes AppManager
 * finish all activities and then opens the home screen.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.OrderDetailRequestModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBreakActivity extends BaseActivity {

    private ImageView imageView;
    /**
     * model and seat come from the "model" and "seat" Intent extras. An absent extra leaves the
     * field null, and the submit handler's try blocks catch the exception that follows.
     */
    OrderDetailRequestModel model;
    Seat seat;
    Button btUserBreak;
    EditText editText;
    TextView tv1 ,tv2;
    CheckBox cb1 ,cb2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_break_reason);
        imageView=(ImageView) findViewById(R.id.img_left);
        seat= (Seat) getIntent().getSerializableExtra("seat");
        model= (OrderDetailRequestModel) getIntent().getSerializableExtra("model");
        btUserBreak=(Button)findViewById(R.id.btn_user_break_submit);
        editText=(EditText)findViewById(R.id.et1);
        tv1=(TextView)findViewById(R.id.tv1);
        tv2=(TextView)findViewById(R.id.tv2);
        cb1=(CheckBox)findViewById(R.id.cb_reason1);
        cb2=(CheckBox)findViewById(R.id.cb_reason2);
        btUserBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string means no box is ticked (or the ticked labels are blank) and the
                // trimmed text field is empty. In that case no request is sent and a prompt is
                // toasted.
                if("".equals(getFeedBackStr())){
                    Config.Toast("请填写爽约原因");

                }else{
                    // The two attempts are independent. If seat is null, the first throws and is
                    // only logged, and the second still tries the model's ids. When both extras
                    // are present, two requests are sent.
                    try {
                        UserBreakRequest(UserBreakActivity.this,seat.getOrderId(),seat.getDriverOrderId(), getFeedBackStr());
                    } catch (Exception e) {
                     Mlog.e("乘客爽约出问题了1");
                    }
                    try {
                        UserBreakRequest(UserBreakActivity.this,model.getData().getOrderDetail().getOrderId(),model.getData().getOrderDetail().getDriverOrderId(), getFeedBackStr());
                    } catch (Exception e) {
                        Mlog.e("乘客爽约出问题了2");
                    }
                }

            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Joins the trimmed labels of the ticked boxes, then the trimmed free text, with no separator.
     * For example, cb1 ticked with tv1 "A", cb2 unticked, and text " x " gives "Ax".
     */
    public String getFeedBackStr(){
        String str="";
        if(cb1.isChecked()){
            str+=tv1.getText().toString().trim();
        }
        if(cb2.isChecked()){
            str+=tv2.getText().toString().trim();
        }
        str+=editText.getText().toString().trim();
        return str;
    }

    /**
     * User id and access token come from Config.sp, and the request goes out through UrlTask using
     * the given Context. The reply is parsed as JSON, and its "code" and "msg" fields decide what
     * the user sees.
     */
    public void UserBreakRequest(Context activity,String orderId,String driverOrderId,String reason) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "user_break_order");
        params.put("authUserId", Config.sp.getUserId());
        params.put("accessToken", Config.sp.getAccessToken());
        params.put("driverOrderId", driverOrderId);
        params.put("orderId", orderId);
        params.put("reason",reason);
        new UrlTask().allTask(activity, params, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String result) {
                Mlog.e("提交爽约原因成功：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = (String) object.get("code");
                    String msg = (String) object.get("msg");
                    // Only code "0" counts as success. Any other code toasts the server's msg text
                    // instead.
                    if ("0".equals(code)) {
                        Config.Toast("提交爽约原因成功!");
                        AppManager.getAppManager().finishAllActivity();
                        Config.IntentToHomeActivity();
                    } else {
                        Config.Toast(msg);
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
}
