/*
 * Offers the driver three actions after a payment: the left image returns via
 * Config.IntentToHomeActivity, rlEnd asks for confirmation before the presenter's stopSchedule,
 * and rlContinue asks the presenter for lines. The presenter answers with showLines, whose bottom
 * sheet passes the chosen Line to startSchedule. Views come from the @BindView fields, and click
 * listeners are set in initData. The back key leads to the same home call as the left image
 * instead of finishing the activity.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.constants;
import com.belredor.taxidriver.di.component.DaggerPaySuccessComponent;
import com.belredor.taxidriver.di.module.PaySuccessModule;
import com.belredor.taxidriver.mvp.contract.PaySuccessContract;
import com.belredor.taxidriver.mvp.model.entity.Line;
import com.belredor.taxidriver.mvp.presenter.PaySuccessPresenter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 区间车订单支付成功
 */

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessContract.View {

    @BindView(R.id.rl_continue)
    RelativeLayout rlContinue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    private String ThisType;
    private KProgressHUD hud;
    /**
     * Kept in a field so the dialog's own button listener can dismiss it; reassigned on every tap
     * of rlEnd.
     */
    CustomDialog customDialog;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_success;//必须实现
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPaySuccessComponent //必须实现
                .builder()
                .appComponent(appComponent)
                .paySuccessModule(new PaySuccessModule(this))
                .build()
                .inject(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the default EventBus right after the base onCreate has run.
        EventBus.getDefault().register(this);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(constants.paySuccess);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.IntentToHomeActivity();
            }
        });
        rlEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog. The button listener calls stopSchedule first, so
                // dismiss runs only if stopSchedule returns normally.
                customDialog = Config.showDialog(PaySuccessActivity.this,"","请确认是否收车？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try{
                            mPresenter.stopSchedule();
                            customDialog.dismiss();
                        }catch(Exception e){
                        }
                    }
                });
            }
        });
        rlContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.loadLines();
            }
        });
    }
    /**
     * Holds the sheet most recently built by showLines.
     */
    BuildBean dialogbuilder;
    @Override
    public void showLines(List<Line> lines) {
        // When MethodUtil.isEmpty reports the list empty, a message is requested and no sheet is
        // built.
        if(MethodUtil.isEmpty(lines)){
            showMessage("暂无路线");
            return;
        }
        List<TieBean> data2 = new ArrayList<>();
        // One sheet item per line in list order, so a tapped position maps straight back into
        // lines; position 1 is lines.get(1).
        for(Line line:lines)
            data2.add(new TieBean(line.getLineName())) ;
        dialogbuilder = DialogUIUtils.showSheet(this, data2, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override public void onItemClick(CharSequence text, int position) {
                // Uses the lines parameter captured by the listener, not a copy, so the list must
                // not change while the sheet is open.
                Line line = lines.get(position);
                Preconditions.checkNotNull(line);
                mPresenter.startSchedule(line);
            }
            @Override
            public void onBottomBtnClick() {showMessage("取消");}
        });
        dialogbuilder.show();
    }

    @Override
    public void showLoading() {
        // Each call dismisses any earlier HUD, then creates a new one kept in hud; hideLoading and
        // onDestroy dismiss just that one.
        if(hud!=null)
            hud.dismiss();
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();//必须实现
    }

    @Override
    public void startScheduleSuccess() {

    }

    @Override
    protected void onDestroy() {
        // Dismisses any HUD still showing before the base teardown and drops the reference.
        if(hud!=null)
            hud.dismiss();
        hud = null;
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is taken over and consumed by returning true.
        // Repeats from a held key and all other keys fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Config.IntentToHomeActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void hideLoading() {
        // Keeps the reference, so a later showLoading or onDestroy dismisses the same HUD again.
        if(hud!=null)
            hud.dismiss();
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
}
