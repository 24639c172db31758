/*
 * Confirmation dialog built on QuickDialogFragment, showing a title, a message and two buttons
 * whose clicks run caller listeners and then close the dialog. The static factories fill the
 * fields through the private constructor and apply a centered ConfigBuilder. The layout comes from
 * buildContentView, initView looks up the views and attaches the click handlers, and initData
 * writes the text into those views, so it depends on initView having run first.
 */
package com.belredor.taxidriver.permission;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.orixent.agile.lib_dialog.QuickDialogFragment;

import com.belredor.taxidriver.R;

public class CommonDialog extends QuickDialogFragment {

    String title;
    String  btnTextOk;
    String  btnTextCancel;
    String  content;
    /**
     * Listeners are held only in this instance and are not saved, so they are null on an instance
     * the framework re-creates.
     */
    View.OnClickListener okListener;
    View.OnClickListener cancelListener;

    TextView titleView;
    TextView contentView;
    TextView btnCancel;
    TextView btnConfirm;

    public static QuickDialogFragment create(String title,
                                             String content,
                                             View.OnClickListener okListener,
                                             View.OnClickListener cancelListener){
        // create fixes both button labels and blocks dismissal by back press or outside touch, so
        // the user has to press a button.
        ConfigBuilder build = ConfigBuilder.Companion.getCENTER();
        build.setCancelable(false);
        build.setCanceledOnTouchOutside(false);

        CommonDialog dialog = new CommonDialog(title, content, "同意", "已知悉", okListener, cancelListener);
        return dialog.buildConfig(build);
    }

    public static QuickDialogFragment createBtn(String title,
                                             String content,
                                             String ok,
                                             String cancel,
                                             View.OnClickListener okListener,
                                             View.OnClickListener cancelListener){
        // Unlike create, this leaves the cancelable settings as the CENTER builder provides them
        // and takes both button labels from the caller.
        ConfigBuilder build = ConfigBuilder.Companion.getCENTER();
        CommonDialog dialog = new CommonDialog(title, content, ok, cancel, okListener, cancelListener);
        return dialog.buildConfig(build);
    }

    /**
     * Used by the framework to re-create the dialog after the host is re-created. Listeners cannot
     * be restored, so such an instance dismisses itself in initView.
     */
    public CommonDialog() {
    }

    private CommonDialog(String title, String content, String  ok, String  cancel, View.OnClickListener okListener, View.OnClickListener cancelListener){
        this.title = title;
        this.btnTextOk = ok;
        this.btnTextCancel = cancel;
        this.content = content;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public Object buildContentView() {
        return R.layout.common_dialog_content_view;
    }

    @Override
    public void initData() {
        titleView.setText(title);
        contentView.setText(content);
        btnCancel.setText(btnTextCancel);
        btnConfirm.setText(btnTextOk);
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.tvTitle);
        contentView = view.findViewById(R.id.tvContent);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnConfirm = view.findViewById(R.id.btnConfirm);

        // Both listeners are required. If either is null, for example after re-creation through
        // the no-argument constructor, the dialog closes at once instead of showing buttons whose
        // click would dereference null.
        if (okListener == null || cancelListener == null) {
            dismissAllowingStateLoss();
            return;
        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismissal. dismissAllowingStateLoss closes the
                // dialog even if the host's state has already been saved.
                okListener.onClick(v);
                dismissAllowingStateLoss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onClick(v);
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Left empty because the dialog's settings come from the ConfigBuilder applied in the
     * factories.
     */
    @Override
    public void initConfig(Bundle savedInstanceState) {

    }

    @Override
    public void onRealDestroy() {

    }
}
