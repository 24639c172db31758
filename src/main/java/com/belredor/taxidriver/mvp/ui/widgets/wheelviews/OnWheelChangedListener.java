package com.belredor.taxidriver.mvp.ui.widgets.wheelviews;

import com.belredor.taxidriver.mvp.ui.widgets.wheelview.WheelView;

/**
 * Listener told the previous and the new current item index of a wheel.
 */
public interface OnWheelChangedListener {

	/**
	 * Callback method to be invoked when current item changed
	 * @param wheel the wheel view whose state has changed
	 * @param oldValue the old value of current item
	 * @param newValue the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
