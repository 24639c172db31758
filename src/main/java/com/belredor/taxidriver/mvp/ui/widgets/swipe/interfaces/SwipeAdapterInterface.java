package com.belredor.taxidriver.mvp.ui.widgets.swipe.interfaces;

/**
 * Adapters implement this to give each position's swipe layout id.
 */
public interface SwipeAdapterInterface {

    /**
     * Return the swipe layout resource id
     */
    public int getSwipeLayoutResourceId(int position);

}
