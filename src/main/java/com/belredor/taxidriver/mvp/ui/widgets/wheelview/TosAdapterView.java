/*
 * Abstract ViewGroup base for adapter-backed pickers. Subclasses supply the adapter, the selected
 * view and the layout, update the protected mSelectedPosition, and call fireSelected to report it.
 * fireSelected sends onNothingSelected when the position is INVALID_POSITION and otherwise
 * onItemSelected with the selected view and the adapter's id for that position; with no listener
 * set it does nothing.
 */
package com.belredor.taxidriver.mvp.ui.widgets.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 由 Adapter 提供子 View、带选中项的容器
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }

    /**
     * Marks no selection, and is the starting value of mSelectedPosition.
     */
    public static final int INVALID_POSITION = -1;

    protected int mSelectedPosition = INVALID_POSITION;
    private OnItemSelectedListener mOnItemSelectedListener;

    public TosAdapterView(Context context) {
        super(context);
    }

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TosAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract View getSelectedView();

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    protected void fireSelected() {
        if (mOnItemSelectedListener == null) {
            return;
        }
        if (mSelectedPosition == INVALID_POSITION) {
            mOnItemSelectedListener.onNothingSelected(this);
        } else {
            // A valid position requires a non-null adapter here, so subclasses must keep
            // mSelectedPosition at INVALID_POSITION whenever there is no adapter.
            mOnItemSelectedListener.onItemSelected(this, getSelectedView(), mSelectedPosition,
                    getAdapter().getItemId(mSelectedPosition));
        }
    }
}
