/*
 * AppCompatTextView with no added behaviour. Its two constructors cover creation in code and
 * inflation from XML, which needs the attributes form.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 滚轮中的一行文字
 */
public class WheelTextView extends AppCompatTextView {

    public WheelTextView(Context context) {
        super(context);
    }

    public WheelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
