package com.belredor.taxidriver.mvp.ui.widgets.wheelviews;

import com.belredor.taxidriver.mvp.ui.widgets.wheelview.WheelView;

/**
 * Listener told which wheel item index was clicked.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
