package com.belredor.taxidriver.mvp.ui.widgets.wheelviews;

import com.belredor.taxidriver.mvp.ui.widgets.wheelview.WheelView;

/**
 * Listener told when a wheel starts scrolling and when it stops.
 */
public interface OnWheelScrollListener {

	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
