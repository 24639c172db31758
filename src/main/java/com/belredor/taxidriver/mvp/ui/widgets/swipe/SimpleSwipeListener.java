/*
 * Lets callers pass an anonymous subclass to SwipeLayout.addSwipeListener; onOpen does nothing
 * unless it is overridden.
 */
package com.belredor.taxidriver.mvp.ui.widgets.swipe;

/**
 * SwipeListener 的空实现，按需覆盖
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
    }
}
