/*
 * Shows the passenger drop-off screen: tapping the arrive button opens a confirmation dialog
 * asking the driver to check the fare and have the passenger pay before getting out. Of the two
 * listeners passed to the dialog, the first dismisses it and the second does nothing. The
 * remaining methods satisfy the view contract, with empty loading hooks.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.di.component.DaggerArriveComponent;
import com.belredor.taxidriver.di.module.ArriveModule;
import com.belredor.taxidriver.mvp.contract.ArriveContract;
import com.belredor.taxidriver.mvp.presenter.ArrivePresenter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;

public class ArriveActivity extends com.jess.arms.base.BaseActivity<ArrivePresenter> implements ArriveContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app graph and a module wrapping this view, then injects
        // the presenter.
        DaggerArriveComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .arriveModule(new ArriveModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_arrive;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("送达乘客");

        btnArrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //送达乘客
                dialog = Config.showDialog(ArriveActivity.this, "请您确认费用无误，并提示乘客先付款后下车。", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Goes through ArriveActivity.this because the parameter named dialog
                        // hides the field, which holds what Config.showDialog returned.
                        ArriveActivity.this.dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only rejects a null message; nothing is displayed.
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

    @BindView(R.id.btn_arrive)
    Button btnArrive;
    /**
     * Reassigned on each button tap, so it refers to the most recently shown dialog.
     */
    CustomDialog dialog;
}
