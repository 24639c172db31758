// Stands in for DialogUI's DialogUIUtils (com.dou361.dialogui): a bottom sheet list that calls back the picked row.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

public class DialogUIUtils {

    public static BuildBean showSheet(Context context, List<TieBean> datas, CharSequence bottomTxt, int gravity,
                                      boolean cancelable, boolean outsideTouchable, final DialogUIItemListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            final String title = datas.get(i).getTitle();
            items.addView(row(context, title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onItemClick(title, position);
                }
            }));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(items);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(row(context, bottomTxt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onBottomBtnClick();
            }
        }));
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new BuildBean(dialog);
    }

    private static TextView row(Context context, CharSequence text, View.OnClickListener click) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(android.view.Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(Color.WHITE);
        row.setOnClickListener(click);
        return row;
    }
}
