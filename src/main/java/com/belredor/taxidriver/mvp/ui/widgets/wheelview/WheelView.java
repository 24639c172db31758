/*
 * Adds no behaviour of its own: all three constructors pass their arguments straight to
 * TosGallery, so every scrolling and selection rule lives there.
 */
package com.belredor.taxidriver.mvp.ui.widgets.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滚轮选择控件（DatePickDialog 的 wheel1）
 */
public class WheelView extends TosGallery {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
