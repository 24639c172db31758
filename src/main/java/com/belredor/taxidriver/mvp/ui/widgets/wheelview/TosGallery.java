/*
 * Lays out a vertical wheel picker whose rows come from the adapter and are cached per position in
 * mViews. The rows are placed around the vertical center, with the selected row in the middle
 * shifted by mOffset. onMeasure takes one row height from the selected view and asks for five
 * rows. onLayout and each touch move call fillChildren, which detaches all children and re-adds
 * the visible window. Dragging adds to mOffset and, each time it passes half a row, steps the
 * selection and removes a row from the offset; releasing resets the offset and fires the listener
 * if the position changed. With scroll cycle on, positions wrap modulo the item count.
 */
package com.belredor.taxidriver.mvp.ui.widgets.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 竖向滚动选择：选中项在中间，手指拖动逐行切换，松手对齐。
 * 子 View 从上到下排列，tag 为其子 View 下标（文字）。
 */
public class TosGallery extends TosAdapterView<Adapter> {

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * The requested height is the row height times this number when the parent allows it: 40px
     * rows ask for 200px.
     */
    private static final int VISIBLE_ROWS = 5;

    private Adapter mAdapter;
    /**
     * One view per adapter position, built once with a null convertView and reused until the data
     * changes or the adapter is replaced.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mViews.clear();
            int count = mAdapter.getCount();
            // Clamps the old selection into the new range: selection 7 with 5 items becomes 4, -1
            // with items present becomes 0, and an empty adapter gives INVALID_POSITION; no
            // listener is fired.
            mSelectedPosition = count == 0 ? INVALID_POSITION : Math.min(Math.max(mSelectedPosition, 0), count - 1);
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };
    private boolean mScrollCycle;
    private float mUnselectedAlpha = 1f;
    private int mItemHeight;
    /**
     * Pixel shift of the selected row from center, positive downward, kept within about half a row
     * while dragging.
     */
    private float mOffset;
    private float mLastY;
    /**
     * Selection at ACTION_DOWN, compared on release to decide whether to fire the listener.
     */
    private int mDownPosition;

    public TosGallery(Context context) {
        super(context);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TosGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mViews.clear();
        mOffset = 0;
        // A new adapter selects its first item, or nothing when empty, without notifying the
        // listener.
        mSelectedPosition = adapter != null && adapter.getCount() > 0 ? 0 : INVALID_POSITION;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        requestLayout();
    }

    public void setScrollCycle(boolean scrollCycle) {
        mScrollCycle = scrollCycle;
        requestLayout();
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        mUnselectedAlpha = unselectedAlpha;
        requestLayout();
    }

    /**
     * The animate flag is not used and out-of-range positions are ignored; the listener fires even
     * when the position does not change.
     */
    public void setSelection(int position, boolean animate) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        mSelectedPosition = position;
        mOffset = 0;
        requestLayout();
        fireSelected();
    }

    @Override
    public View getSelectedView() {
        // May call the adapter's getView to build the view, which also fills the cache.
        return mSelectedPosition == INVALID_POSITION ? null : viewFor(mSelectedPosition);
    }

    private View viewFor(int position) {
        View v = mViews.get(position);
        if (v == null) {
            v = mAdapter.getView(position, null, this);
            mViews.put(position, v);
        }
        return v;
    }

    /**
     * The selected row serves as the template: a fixed layout height wins, otherwise it is
     * measured with unbounded height. Zero when nothing is selected, which makes fillChildren and
     * onTouchEvent do nothing.
     */
    private int itemHeight(int widthSpec) {
        View v = getSelectedView();
        if (v == null) {
            return 0;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && lp.height > 0) {
            return lp.height;
        }
        v.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is taken from the spec size whatever its mode.
        mItemHeight = itemHeight(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        // With 40px rows: an AT_MOST 150 spec gives 150, EXACTLY 300 gives 300, and UNSPECIFIED
        // gives 200.
        int height = resolveSize(mItemHeight * VISIBLE_ROWS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The window is rebuilt on every layout pass, whatever the changed flag says.
        fillChildren();
    }

    private void fillChildren() {
        // Detaches the children without destroying them; they stay in mViews for reuse.
        removeAllViewsInLayout();
        if (mSelectedPosition == INVALID_POSITION || mItemHeight <= 0) {
            return;
        }
        int count = mAdapter.getCount();
        int width = getWidth();
        // Rows drawn on each side of center: height 200 with 40px rows gives 200/40/2+1 = 3, so
        // seven slots, one extra on each side for rows partly shown during a drag.
        int half = getHeight() / mItemHeight / 2 + 1;
        // Top of the selected row: (200 - 40) / 2 = 80, plus the drag offset.
        int centerTop = (getHeight() - mItemHeight) / 2 + (int) mOffset;
        for (int row = -half; row <= half; row++) {
            int pos = mSelectedPosition + row;
            if (mScrollCycle) {
                // Wraps negative and overflowing positions: with 10 items, -2 becomes 8 and 11
                // becomes 1.
                pos = ((pos % count) + count) % count;
            } else if (pos < 0 || pos >= count) {
                continue;
            }
            View child = viewFor(pos);
            // With cycling and few items the same position can come up twice in the window; a view
            // can have only one parent, so the repeat is skipped. With 3 items and seven slots
            // only three rows appear.
            if (child.getParent() != null) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
            }
            // The tag is the child index at the moment of adding, counting only rows actually
            // added, top to bottom.
            child.setTag(String.valueOf(getChildCount()));
            addViewInLayout(child, -1, lp, true);
            // Measured exactly to one row whatever its own layout params say, so every row is the
            // same height.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
            int top = centerTop + row * mItemHeight;
            child.layout(0, top, width, top + mItemHeight);
            child.setAlpha(pos == mSelectedPosition ? 1f : mUnselectedAlpha);
        }
        // Also runs from touch handling outside a layout pass, so a redraw is requested
        // explicitly.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no selection or zero row height, touches are not handled.
        if (mSelectedPosition == INVALID_POSITION || mItemHeight <= 0) {
            return false;
        }
        int count = mAdapter.getCount();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDownPosition = mSelectedPosition;
                // Keeps an enclosing scroll container from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += ev.getY() - mLastY;
                mLastY = ev.getY();
                // With 40px rows, an offset of 25 passes 20, so the selection moves to the
                // previous item and the offset becomes -15; dragging down moves toward earlier
                // items.
                while (mOffset > mItemHeight / 2f && (mScrollCycle || mSelectedPosition > 0)) {
                    // Adding count before the modulo turns 0 into count-1 when cycling; without
                    // cycling the loop condition stops at 0.
                    mSelectedPosition = (mSelectedPosition - 1 + count) % count;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2f && (mScrollCycle || mSelectedPosition < count - 1)) {
                    mSelectedPosition = (mSelectedPosition + 1) % count;
                    mOffset += mItemHeight;
                }
                if (!mScrollCycle) {
                    // At either end without cycling the offset cannot move past the edge, so the
                    // first item cannot be pulled further down and the last cannot be pushed
                    // further up.
                    if (mSelectedPosition == 0) mOffset = Math.min(mOffset, 0);
                    if (mSelectedPosition == count - 1) mOffset = Math.max(mOffset, 0);
                }
                fillChildren();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at once, without animation, to whichever row was nearest the center.
                mOffset = 0;
                fillChildren();
                // Fires only when the gesture changed the selection, so a tap or a drag that
                // returns to the same row stays silent.
                if (mSelectedPosition != mDownPosition) {
                    fireSelected();
                }
                return true;
        }
        // Other actions, such as extra pointers, fall through to the default handling.
        return super.onTouchEvent(ev);
    }
}
