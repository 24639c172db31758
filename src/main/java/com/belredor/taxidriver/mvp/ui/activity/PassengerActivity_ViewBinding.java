/*
 * Links forty-four fields of PassengerActivity to views in its layout and routes taps on thirteen
 * of them to the activity's single onViewClicked handler. The constructor looks up each id under a
 * root view. Each clickable view is found as a plain View, stored in a private field for later
 * cleanup, given a debouncing listener and then cast to its field type. unbind nulls every
 * activity field and then removes the thirteen listeners through the stored views, releasing every
 * reference this object holds to the activity.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Binds PassengerActivity's views by id and wires their click handler.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class PassengerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private PassengerActivity target;

  /**
   * There is one private View per clickable id, kept because unbind clears target's fields before
   * it removes the listeners.
   */
  private View viewBtnAccept;

  private View viewBtnRefuse;

  private View viewBtnUserBreak;

  private View viewHightSpeed;

  private View viewIvRefresh;

  private View viewOverCover;

  private View viewBtnDelivery;

  private View viewBtRemark;

  private View viewSetPrice;

  private View viewRlNavigation;

  private View viewRlPrice;

  private View viewPriceSubmit;

  private View viewReset;

  @UiThread
  public PassengerActivity_ViewBinding(PassengerActivity target) {
    // With no root given, every id is searched for in the activity's whole window through its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerActivity_ViewBinding(final PassengerActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step; each id is
    // resolved on its own, so the order of lookups does not matter.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field is declared as TextView, so btn_accept may be a Button or any other TextView
    // subclass without failing the cast.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    viewBtnAccept = view;
    // Each listener closes over the final target and passes on the clicked view, so onViewClicked
    // has to tell the thirteen sources apart from that argument; the debouncing base ignores a
    // click that arrives before it has re-enabled itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Accept and refuse are wired the same way; which one was tapped is known from the clicked
    // view passed in.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field btUserBreak differs from the id btn_user_break, and the error text uses the field
    // name, so a failure names the field rather than the id.
    view = Utils.findRequiredView(source, R.id.btn_user_break, "field 'btUserBreak' and method 'onViewClicked'");
    target.btUserBreak = Utils.castView(view, R.id.btn_user_break, "field 'btUserBreak'", Button.class);
    viewBtnUserBreak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The map view is only referenced here; this object makes no lifecycle calls on it, and unbind
    // just drops the field.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    // The trip detail labels from tv_start_addr through tv_pay_channel get no listeners; this
    // binding only assigns them.
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", TextView.class);
    target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.tv_end_addr, "field 'tvEndAddr'", TextView.class);
    target.tvTripType = Utils.findRequiredViewAsType(source, R.id.tv_trip_type, "field 'tvTripType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvPayChannel = Utils.findRequiredViewAsType(source, R.id.tv_pay_channel, "field 'tvPayChannel'", TextView.class);
    // hightSpeed is a CheckBox, and a CheckBox toggles its checked state before its click listener
    // runs, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.hight_speed, "field 'hightSpeed' and method 'onViewClicked'");
    target.hightSpeed = Utils.castView(view, R.id.hight_speed, "field 'hightSpeed'", CheckBox.class);
    viewHightSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The surrounding LinearLayout is bound separately from the CheckBox and stays a plain field
    // with no listener.
    target.llHightSpeed = Utils.findRequiredViewAsType(source, R.id.ll_hight_speed, "field 'llHightSpeed'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrignType = Utils.findRequiredViewAsType(source, R.id.tv_orign_type, "field 'tvOrignType'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    // ivRefresh is clickable, while ivPhone below is bound without a listener, so this object does
    // not route phone icon taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // This follows the same CheckBox pattern as hightSpeed: the state has already been toggled
    // when the click reaches the activity.
    view = Utils.findRequiredView(source, R.id.over_cover, "field 'overCover' and method 'onViewClicked'");
    target.overCover = Utils.castView(view, R.id.over_cover, "field 'overCover'", CheckBox.class);
    viewOverCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id btn_delivery maps to the field btDelivery.
    view = Utils.findRequiredView(source, R.id.btn_delivery, "field 'btDelivery' and method 'onViewClicked'");
    target.btDelivery = Utils.castView(view, R.id.btn_delivery, "field 'btDelivery'", Button.class);
    viewBtnDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHightSpeedCost = Utils.findRequiredViewAsType(source, R.id.tv_hight_speed_cost, "field 'tvHightSpeedCost'", TextView.class);
    target.tvOverCoverCost = Utils.findRequiredViewAsType(source, R.id.tv_over_cover_cost, "field 'tvOverCoverCost'", TextView.class);
    // The field contruct is bound to the id price_contruct, so searching for the field name will
    // not find the layout id.
    target.contruct = Utils.findRequiredViewAsType(source, R.id.price_contruct, "field 'contruct'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    // btRemark is a clickable Button, while tvRemark further down is a separate label with no
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_remark, "field 'btRemark' and method 'onViewClicked'");
    target.btRemark = Utils.castView(view, R.id.bt_remark, "field 'btRemark'", Button.class);
    viewBtRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // lyContruct and lyBreaks are layout groups bound as plain LinearLayout fields.
    target.lyContruct = Utils.findRequiredViewAsType(source, R.id.ly_contruct, "field 'lyContruct'", LinearLayout.class);
    target.lyBreaks = Utils.findRequiredViewAsType(source, R.id.ly_breaks, "field 'lyBreaks'", LinearLayout.class);
    target.tvBreaks = Utils.findRequiredViewAsType(source, R.id.tv_breaks, "field 'tvBreaks'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_price, "field 'setPrice' and method 'onViewClicked'");
    target.setPrice = Utils.castView(view, R.id.set_price, "field 'setPrice'", Button.class);
    viewSetPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Whole RelativeLayout rows act as click targets here, and the view passed to onViewClicked is
    // the layout itself.
    view = Utils.findRequiredView(source, R.id.rl_navigation, "field 'rlNavigation' and method 'onViewClicked'");
    target.rlNavigation = Utils.castView(view, R.id.rl_navigation, "field 'rlNavigation'", RelativeLayout.class);
    viewRlNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    viewRlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // changePrice and changePrice1 are two separate EditTexts with no listeners here.
    target.changePrice = Utils.findRequiredViewAsType(source, R.id.change_price, "field 'changePrice'", EditText.class);
    target.changePrice1 = Utils.findRequiredViewAsType(source, R.id.change_price1, "field 'changePrice1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.price_submit, "field 'priceSubmit' and method 'onViewClicked'");
    target.priceSubmit = Utils.castView(view, R.id.price_submit, "field 'priceSubmit'", Button.class);
    viewPriceSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlCallPassenger is bound without a click listener, unlike rlNavigation and rlPrice.
    target.rlCallPassenger = Utils.findRequiredViewAsType(source, R.id.rl_call_passenger, "field 'rlCallPassenger'", RelativeLayout.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.llOverCover = Utils.findRequiredViewAsType(source, R.id.ll_over_cover, "field 'llOverCover'", LinearLayout.class);
    // The field resetButton is bound to the id reset, so renaming either one means updating this
    // pair together.
    view = Utils.findRequiredView(source, R.id.reset, "field 'resetButton' and method 'onViewClicked'");
    target.resetButton = Utils.castView(view, R.id.reset, "field 'resetButton'", Button.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PassengerActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops every view reference the activity holds through them; it does not
    // detach any view from the window.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btnAccept = null;
    target.btnRefuse = null;
    target.btUserBreak = null;
    target.mapview = null;
    target.tvStartAddr = null;
    target.tvEndAddr = null;
    target.tvTripType = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvCost = null;
    target.tvState = null;
    target.tvPayState = null;
    target.tvPayChannel = null;
    target.hightSpeed = null;
    target.llHightSpeed = null;
    target.tvName = null;
    target.tvOrignType = null;
    target.imgTop = null;
    target.imgDown = null;
    target.ivRefresh = null;
    target.ivPhone = null;
    target.overCover = null;
    target.btDelivery = null;
    target.tvHightSpeedCost = null;
    target.tvOverCoverCost = null;
    target.contruct = null;
    target.priceTv = null;
    target.btRemark = null;
    target.lyContruct = null;
    target.lyBreaks = null;
    target.tvBreaks = null;
    target.tvRemark = null;
    target.setPrice = null;
    target.rlNavigation = null;
    target.rlPrice = null;
    target.changePrice = null;
    target.changePrice1 = null;
    target.priceSubmit = null;
    target.rlCallPassenger = null;
    target.llStart = null;
    target.llOverCover = null;
    target.resetButton = null;

    // Listeners are removed through the stored views because target's fields were nulled above;
    // each removal also frees the listener's captured reference to the activity.
    viewBtnAccept.setOnClickListener(null);
    viewBtnAccept = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnUserBreak.setOnClickListener(null);
    viewBtnUserBreak = null;
    viewHightSpeed.setOnClickListener(null);
    viewHightSpeed = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewOverCover.setOnClickListener(null);
    viewOverCover = null;
    viewBtnDelivery.setOnClickListener(null);
    viewBtnDelivery = null;
    viewBtRemark.setOnClickListener(null);
    viewBtRemark = null;
    viewSetPrice.setOnClickListener(null);
    viewSetPrice = null;
    viewRlNavigation.setOnClickListener(null);
    viewRlNavigation = null;
    viewRlPrice.setOnClickListener(null);
    viewRlPrice = null;
    viewPriceSubmit.setOnClickListener(null);
    viewPriceSubmit = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
