/*
 * Bottom-anchored dialog holding a single wheel of strings, filled by default from a fixed list of
 * fourteen entries and replaceable with setArray. The selected entry is drawn at size 22 and its
 * immediate neighbours at 18.5. Callers read the choice with getSelectStr. They attach click
 * handlers through setOnOkClickListener, which targets relativeLayout1, or okOnClick, which
 * targets tv_ok; the cancel view dismisses the dialog.
 */
package com.belredor.taxidriver.mvp.ui.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.jayfeng.lesscode.core.DisplayLess;
import com.jayfeng.lesscode.core.ViewLess;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.ui.activity.WheelTextView;
import com.belredor.taxidriver.mvp.ui.widgets.wheelview.TosAdapterView;
import com.belredor.taxidriver.mvp.ui.widgets.wheelview.TosGallery;
import com.belredor.taxidriver.mvp.ui.widgets.wheelview.WheelView;

public class DatePickDialog extends BaseDialog {
	private RelativeLayout tvCancel;
    private RelativeLayout tvOk;
    private WheelView mYears;
    private NumberAdapter yearAdapter;
    private NumberAdapter mounthAdapter;
    /**
     * Shared by the adapter and getSelectStr; setArray replaces both together, so a selected index
     * always maps into the array that is on screen.
     */
    private String[] yearsArray={"中国建设银行", "中国农业银行", "中国工商银行", "中国银行", "中国民生银行", "招商银行", "兴业银行", "北京银行", "交通银行", "广大银行", "中信银行", "广东发展银行", "上海浦东发展银行", "深圳发展银行"};
    private RelativeLayout btnOk;
    private Context context;

    private TosAdapterView.OnItemSelectedListener mListener=new TosAdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
            // The tag is parsed as the selected view's index among the parent's current children.
            // Only the children at index-1 and index+1 are reset to 18.5, and each is first
            // checked against the bounds of getChildCount.
            WheelTextView wheelTv=(WheelTextView)view;
            wheelTv.setTextSize(22);
            int index=Integer.parseInt(view.getTag().toString());
            if(index<parent.getChildCount()-1){
                WheelTextView childWheel=(WheelTextView)parent.getChildAt(index+1);
                childWheel.setTextSize(18.5f);
            }
            if(index>0){
                WheelTextView childWheel=(WheelTextView)parent.getChildAt(index-1);
                childWheel.setTextSize(18.5f);
            }

        }

        @Override
        public void onNothingSelected(TosAdapterView<?> parent) {

        }
    };

    public DatePickDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		// Every constructor casts the context to Activity, so a non-Activity context throws
		// ClassCastException here.
		setOwnerActivity((Activity) context);
		this.context=context;
		init();
	}

	public DatePickDialog(Context context, int theme) {
		super(context, theme);
		setOwnerActivity((Activity) context);
		this.context=context;
		init();
	}
	/**
	 * Replaces the data and notifies the wheel through setDatas; callable only after init, because
	 * it uses yearAdapter.
	 */
	public void setArray(String[] array){
		this.yearsArray=array;
		yearAdapter.setDatas(array);
	}

	public DatePickDialog(Context context) {
		super(context);
		setOwnerActivity((Activity) context);
		this.context=context;
		init();
	}

	private void init(){
		setContentView(R.layout.dialog_date_pick);
		initWheelView();
		// btnOk is the view used by setOnOkClickListener, separate from tvOk, which is used by
		// okOnClick.
		btnOk= ViewLess.$(DatePickDialog.this, R.id.relativeLayout1);
		initBottomSize();
	}

	public WheelView getWheelView(){
		return mYears;
	}

	public void setOnOkClickListener(android.view.View.OnClickListener listener){
		btnOk.setOnClickListener(listener);
	}
	private void initWheelView(){
		tvOk=(RelativeLayout)findViewById(R.id.tv_ok);
		tvCancel=(RelativeLayout)findViewById(R.id.tv_cancel);
		tvCancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				DatePickDialog.this.dismiss();
			}
		});
		mYears=(WheelView)findViewById(R.id.wheel1);
		mYears.setScrollCycle(true);
		yearAdapter=new NumberAdapter(yearsArray,true);
		mYears.setAdapter(yearAdapter);
		// Index 1 is selected at start. The selected view is enlarged by hand because the listener
		// that normally does this is attached only afterwards.
		mYears.setSelection(1, true);//默认选中效果
		WheelTextView wheelTv=(WheelTextView)mYears.getSelectedView();
		wheelTv.setTextSize(22);//修改指定位置的TextView的显示大小
		mYears.setOnItemSelectedListener(mListener);

		mYears.setUnselectedAlpha(0.5f);

	}

	public String getSelectStr(){
		return yearsArray[mYears.getSelectedItemPosition()];
	}
	public void okOnClick(View.OnClickListener listener){
		tvOk.setOnClickListener(listener);
	}

	/** 仿IphoneDatePicker的数字显示效果*/
	private class NumberAdapter extends BaseAdapter{
		/**
		 * Row height starts at 42 dp and the constructor converts it to pixels; each row uses the
		 * full width and this height.
		 */
		String[] mData=null;
		boolean right;
		int mHeight=42;

		public NumberAdapter(String[] data,boolean right) {
			mHeight= DisplayLess.$dp2px(mHeight);
			mData=data;
			this.right=right;
		}

		public void setDatas(String[] datas){
			mData=datas;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// A null array counts as zero rows.
			return mData!=null?mData.length:0;
		}

		@Override
		public View getItem(int pos) {
	        // Builds a fresh, unattached view on each call instead of returning the string.
	        return getView(pos, null, null);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
        public View getView(int position, View convertView, ViewGroup parent) {
			WheelTextView tv = null;
			// Styles a new WheelTextView only when there is no recycled view; a recycled view
			// keeps its styling and only gets its text replaced.
			if(convertView==null){
				tv = new WheelTextView(context);
				tv.setLayoutParams(new TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
				tv.setTextSize(18.5f);
				tv.setTextColor(context.getResources().getColor(R.color.mtitle_gray));
				tv.setGravity(Gravity.CENTER);
			}

			final String text = mData[position];
            if(tv != null){
                tv.setText(text);
            }else{
                ((WheelTextView) convertView).setText(text);
            }

			if(convertView==null)convertView=tv;
			return convertView;
		}

	}

	@Override
	public void initBottomSize() {
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		// 获取对话框当前的参数值
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		window.setAttributes(lp);
	}
}
