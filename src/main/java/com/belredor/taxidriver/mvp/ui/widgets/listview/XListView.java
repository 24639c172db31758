/*
 * Extends ListView with a header whose height follows a downward drag at the top, and a footer
 * text row that loads more. onTouchEvent tracks raw Y between events: moves at the top resize the
 * header through setHeaderHeight, and on release the list either enters the refreshing state and
 * calls onRefresh, or collapses the header. Upward drags while the last row shows build up in
 * mFooterPull; a release past 50dp, or a tap on the footer, goes through startLoadMore.
 * startLoadMore calls onLoadMore once until stopLoadMore clears the flag, and stopRefresh likewise
 * ends a refresh, so callers must call both when their work finishes.
 */
package com.belredor.taxidriver.mvp.ui.widgets.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的 ListView。
 * 头部占第 0 行，所以条目位置比数据下标大 1。
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger movement is divided by this before it is added to the header height, so a 90px drag
     * grows the header by 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private IXListViewListener mListener;

    private final LinearLayout mHeader;
    private final TextView mHeaderHint;
    private final TextView mHeaderTime;
    /**
     * Mirrors the header's layout height and is never negative; a value above zero means the
     * header is being pulled or is held open.
     */
    private int mHeaderHeight;
    private boolean mRefreshing;

    private final TextView mFooter;
    private boolean mFooterAdded;
    private boolean mPullLoadEnable;
    private boolean mLoading;
    /**
     * Pixels of upward drag gathered while the last row is visible; it is reset on ACTION_DOWN and
     * at the end of every gesture.
     */
    private int mFooterPull;

    /**
     * -1 means no previous Y is known; it is reset when a gesture ends, and the next event seeds
     * it again.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int pad = dp(8);
        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.VERTICAL);
        mHeader.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setGravity(Gravity.CENTER);
        mHeaderHint.setText("下拉刷新");
        mHeaderTime = new TextView(context);
        mHeaderTime.setGravity(Gravity.CENTER);
        mHeaderTime.setTextSize(12);
        mHeader.addView(mHeaderHint);
        mHeader.addView(mHeaderTime);
        mHeader.setPadding(0, pad, 0, pad);
        // Height zero keeps the header hidden until a pull gives it height through
        // setHeaderHeight.
        mHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeader, null, false);

        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, dp(12), 0, dp(12));
        mFooter.setText("查看更多");
        // A tap takes the same path as a pull, so it is ignored while loading more is disabled or
        // already running.
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部只加一次，且在 setAdapter 前加入
        if (!mFooterAdded) {
            mFooterAdded = true;
            // Added with isSelectable false, so the list does not treat the footer as a selectable
            // item.
            addFooterView(mFooter, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListener = l;
    }

    /**
     * The footer starts visible, but until this is called with true, mPullLoadEnable is false and
     * taps and pulls do nothing. Turning the feature off also clears a load in progress and its
     * footer text.
     */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
        if (!enable) {
            mLoading = false;
            mFooter.setText("查看更多");
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("上次更新：" + time);
    }

    /**
     * Acts only while refreshing. mRefreshing is cleared before the header shrinks to zero, so
     * setHeaderHeight also resets the hint to the pull text.
     */
    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooter.setText("查看更多");
        }
    }

    /**
     * Guard against duplicate loads: a second pull or tap before stopLoadMore returns without
     * calling the listener again.
     */
    private void startLoadMore() {
        if (!mPullLoadEnable || mLoading) {
            return;
        }
        mLoading = true;
        mFooter.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    /**
     * Header height a pull must exceed to start a refresh, and the height the header holds while
     * refreshing; at density 2 it is 120px.
     */
    private int refreshLine() {
        return dp(60);
    }

    /**
     * Negative heights are clamped to zero. The hint is only swapped while not refreshing, so the
     * loading text stays put; at density 2 a height of 130px shows the release text.
     */
    private void setHeaderHeight(int height) {
        mHeaderHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        lp.height = mHeaderHeight;
        mHeader.setLayoutParams(lp);
        if (!mRefreshing) {
            mHeaderHint.setText(mHeaderHeight > refreshLine() ? "松开刷新数据" : "下拉刷新");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the last Y when a gesture arrives without a preceding ACTION_DOWN, so the first
        // delta is not measured from -1.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mFooterPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes the move only when not refreshing, with row 0 on screen, and
                // either the header is already open or the finger moves down. Pushing up therefore
                // shrinks an open header before the list scrolls, and returning true keeps
                // ListView from scrolling.
                if (!mRefreshing && getFirstVisiblePosition() == 0 && (mHeaderHeight > 0 || deltaY > 0)) {
                    setHeaderHeight(mHeaderHeight + (int) (deltaY / OFFSET_RADIO));
                    // Keeps the list pinned to the top while the header grows.
                    setSelection(0);
                    return true;
                }
                // deltaY is negative for an upward move, so subtracting it adds to the positive
                // pull total.
                if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    mFooterPull -= deltaY;
                }
                break;
            default:
                // Reached by ACTION_UP, ACTION_CANCEL and any other action such as pointer events,
                // each of which ends header and footer tracking.
                mLastY = -1;
                if (!mRefreshing && mHeaderHeight > 0) {
                    // 下拉结束，不再当作点击
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    // At density 2 the line is 120px: a header at 150px starts a refresh and
                    // settles at 120px, while one at 100px collapses to zero.
                    if (mHeaderHeight > refreshLine()) {
                        mRefreshing = true;
                        mHeaderHint.setText("正在加载...");
                        setHeaderHeight(refreshLine());
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                } else if (mFooterPull > dp(50)) {
                    startLoadMore();
                }
                mFooterPull = 0;
                break;
        }
        // Every event still reaches ListView, including the one rewritten to ACTION_CANCEL, so its
        // own scroll and click state ends properly.
        return super.onTouchEvent(ev);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 50dp at density 1.5 gives 75.5, truncated to 75.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
