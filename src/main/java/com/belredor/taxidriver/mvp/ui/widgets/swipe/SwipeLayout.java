/*
 * Turns a FrameLayout into a row whose last child, the surface, slides left over the first child,
 * the menu, by setting translationX between zero and minus the menu width. onLayout pins the menu
 * to the right edge. onInterceptTouchEvent records the down point and starts a drag once
 * horizontal motion passes the touch slop and outweighs vertical motion. From then on onTouchEvent
 * moves the surface and, on release, snaps it open if it passed half the menu width, or closed
 * otherwise. A tap without a drag closes an open menu or is forwarded to the enclosing AdapterView
 * as an item click, and a GestureDetector fed from dispatchTouchEvent reports double taps.
 */
package com.belredor.taxidriver.mvp.ui.widgets.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 左滑显示菜单的条目布局：第一个子 View 是靠右的菜单，最后一个子 View 是表面；
 * 表面左移菜单宽度即为打开。
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);
    }

    public interface DoubleClickListener {
        void onDoubleClick(SwipeLayout layout, boolean surface);
    }

    /**
     * Each listener is called in insertion order every time a drag ends by snapping the surface
     * open.
     */
    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private DoubleClickListener mDoubleClickListener;
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;
    /**
     * Down point in this view's coordinates, written in onInterceptTouchEvent and read by
     * onTouchEvent for the rest of the gesture.
     */
    private float mDownX, mDownY;
    /**
     * Surface translation at ACTION_DOWN, so a drag can start from the open state: open at -200
     * and dragged right by 80, the surface lands at -120.
     */
    private float mStartTranslation;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleClickListener != null) {
                    View surface = getSurfaceView();
                    // Compares the tap with the surface's visible right edge: if the surface's
                    // right is 1000 and it is shifted by -200, a tap at 850 lies on the menu and
                    // reports false.
                    boolean onSurface = surface != null && e.getX() < surface.getRight() + surface.getTranslationX();
                    mDoubleClickListener.onDoubleClick(SwipeLayout.this, onSurface);
                }
                return true;
            }
        });
    }

    public void addSwipeListener(SwipeListener l) {
        mSwipeListeners.add(l);
    }

    public void setOnDoubleClickListener(DoubleClickListener l) {
        mDoubleClickListener = l;
    }

    /**
     * Snaps the surface back at once, without animation and without notifying any listener.
     */
    public void close() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(0);
        }
    }

    private View getSurfaceView() {
        // With one child that child is the surface and there is no menu, so menuWidth is zero and
        // swiping is off.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /**
     * Uses the laid-out width, so before the first layout it is zero and drags are not started.
     */
    private int menuWidth() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout first places children by gravity, then the menu is moved flush to the right
        // padding edge, keeping its vertical position; in a 1080px row with a 240px menu it spans
        // 840 to 1080.
        super.onLayout(changed, left, top, right, bottom);
        View menu = getBottomView();
        if (menu != null) {
            int w = menu.getMeasuredWidth();
            int r = right - left - getPaddingRight();
            menu.layout(r - w, menu.getTop(), r, menu.getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the detector before the children, so double taps are seen even when
        // a child consumes the touches; the detector's result is ignored.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                View surface = getSurfaceView();
                mStartTranslation = surface == null ? 0 : surface.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Starts a drag only for a mostly horizontal move past the slop: with a slop of
                // 16, dx -30 and dy 10 qualify, while dx -30 and dy 40 do not.
                if (menuWidth() > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Stops an enclosing list from taking the gesture as a vertical scroll while
                    // the row is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Once true, the rest of the gesture is taken from the children and sent to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = getSurfaceView();
        // With no surface or no menu width the row behaves as a plain FrameLayout.
        if (surface == null || menuWidth() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took ACTION_DOWN, so later moves arrive here;
                // mDownX and mDownY were already set by onInterceptTouchEvent.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Same start test as in onInterceptTouchEvent, for gestures that come straight to
                // this view.
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Clamped to the range from minus the menu width to zero: with a 240px menu,
                    // starting closed, dx -300 gives -240 and dx +50 gives 0.
                    surface.setTranslationX(Math.max(-menuWidth(), Math.min(0, mStartTranslation + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // 点击：菜单打开时收起，否则当作列表条目点击
                    if (surface.getTranslationX() != 0) {
                        close();
                    } else {
                        performItemClick();
                    }
                    return true;
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached by a cancel or by an ACTION_UP that ended a drag; with a 240px menu, a
                // translation of -130 passes half (120) and snaps open.
                if (mDragging) {
                    mDragging = false;
                    if (-surface.getTranslationX() > menuWidth() / 2f) {
                        surface.setTranslationX(-menuWidth());
                        // Fires on every snap open, including a drag that began and ended with the
                        // menu already open.
                        for (SwipeListener l : mSwipeListeners) {
                            l.onOpen(this);
                        }
                    } else {
                        surface.setTranslationX(0);
                    }
                }
                return true;
        }
        // Other actions, such as extra pointers, get the default FrameLayout handling.
        return super.onTouchEvent(ev);
    }

    /**
     * Walks up to the nearest AdapterView, keeping its direct child as the row, because
     * getPositionForView needs a view in the list. It returns without a click when there is no
     * AdapterView ancestor or the row has no valid position.
     */
    private void performItemClick() {
        ViewParent p = getParent();
        View row = this;
        while (p != null && !(p instanceof AdapterView)) {
            row = (View) p;
            p = p.getParent();
        }
        if (p == null) {
            return;
        }
        AdapterView<?> list = (AdapterView<?>) p;
        int position = list.getPositionForView(row);
        if (position != AdapterView.INVALID_POSITION) {
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
    }
}
