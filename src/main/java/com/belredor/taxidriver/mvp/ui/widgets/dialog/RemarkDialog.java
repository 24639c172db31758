/*
 * Shows order remark details in a full-width, content-height dialog. It has optional flight-number
 * and receiver rows and a remark text. Views are bound by ButterKnife after the layout is set, and
 * the caller fills them through the three setters. Tapping the receiver phone row passes the shown
 * number and the context to Config.CallDialogPhone.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;

public class RemarkDialog extends BaseDialog {


    @BindView(R.id.tv_flight_no)
    TextView tvFlightNo;
    @BindView(R.id.ll_flight_no)
    LinearLayout llFlightNo;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.ll_receiver_name)
    LinearLayout llReceviverName;
    @BindView(R.id.ll_receiver_phone)
    LinearLayout llReceiverPhone;
    @BindView(R.id.et_remark)
    TextView etRemark;
    /**
     * Kept for the phone-row click handler, which needs a context after construction.
     */
    private Context context;

    public RemarkDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    public RemarkDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    public RemarkDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_remake);
        // Must follow setContentView so the annotated views exist, and must precede the listener
        // below, which uses llReceiverPhone.
        ButterKnife.bind(this);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 获取对话框当前的参数值
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(p);
        setCanceledOnTouchOutside(true);
        llReceiverPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number from the text view at click time, so it reflects the latest
                // setLReceviver call.
                Config.CallDialogPhone(tvReceiverPhone.getText().toString().trim(), context);
            }
        });

    }

    /**
     * Only the empty string hides the row; null is treated as a value, so the row is shown and
     * setText receives null.
     */
    public void setFlightNo(String FlightNo) {
        if ("".equals(FlightNo)) {
            llFlightNo.setVisibility(View.GONE);
        } else {
            llFlightNo.setVisibility(View.VISIBLE);
            tvFlightNo.setText(FlightNo);
        }
    }

    /**
     * Both receiver rows depend only on phone: an empty phone hides them even when a name is
     * given, and a null phone shows them.
     */
    public void setLReceviver(String name, String phone) {
        if ("".equals(phone)) {
            llReceviverName.setVisibility(View.GONE);
            llReceiverPhone.setVisibility(View.GONE);
        } else {
            llReceviverName.setVisibility(View.VISIBLE);
            llReceiverPhone.setVisibility(View.VISIBLE);
            tvReceiverName.setText(name);
            tvReceiverPhone.setText(phone);
        }
    }

    public void setRemark(String Remark) {
        etRemark.setText(Remark);
    }

}
