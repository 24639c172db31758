/*
 * Binds seven clickable RelativeLayout rows of SettingActivity and routes each to the shared
 * onViewClicked, then binds two TextViews and an ImageView that get no listener. Each row is
 * stored both in the activity field and in a private field of this binding. unbind nulls the
 * activity fields first and then uses the private copies to remove the listeners. The constructor
 * must run after the activity's layout is set, and unbind works once.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

/**
 * Binds SettingActivity's views by id and wires their click handler.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * The seven private copies exist only so unbind can still reach each row to clear its listener.
   */
  private View viewRlPersonerInfo;

  private View viewRlWeixinBund;

  private View viewRlClosePush;

  private View viewRlClosePushAd;

  private View viewRlContractUs;

  private View viewRlResetPassword;

  private View viewRlDriverCancel;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so any view in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Holds each row in turn while it is found, cast, kept and given a listener.
    View view;
    // The description names both the field and onViewClicked, so the error for an absent row
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.rl_personer_info, "field 'rlPersonerInfo' and method 'onViewClicked'");
    target.rlPersonerInfo = Utils.castView(view, R.id.rl_personer_info, "field 'rlPersonerInfo'", RelativeLayout.class);
    viewRlPersonerInfo = view;
    // Debounced, so a quick double tap on a row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler gets the tapped row itself, so all seven rows can share one activity method.
        target.onViewClicked(clickedView);
      }
    });
    // This row and each row after it repeat the same four steps as the first row.
    view = Utils.findRequiredView(source, R.id.rl_weixin_bund, "field 'rlWeixinBund' and method 'onViewClicked'");
    target.rlWeixinBund = Utils.castView(view, R.id.rl_weixin_bund, "field 'rlWeixinBund'", RelativeLayout.class);
    viewRlWeixinBund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_push, "field 'rlClosePush' and method 'onViewClicked'");
    target.rlClosePush = Utils.castView(view, R.id.rl_close_push, "field 'rlClosePush'", RelativeLayout.class);
    viewRlClosePush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_push_ad, "field 'rlClosePushAd' and method 'onViewClicked'");
    target.rlClosePushAd = Utils.castView(view, R.id.rl_close_push_ad, "field 'rlClosePushAd'", RelativeLayout.class);
    viewRlClosePushAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract_us, "field 'rlContractUs' and method 'onViewClicked'");
    target.rlContractUs = Utils.castView(view, R.id.rl_contract_us, "field 'rlContractUs'", RelativeLayout.class);
    viewRlContractUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset_password, "field 'rlResetPassword' and method 'onViewClicked'");
    target.rlResetPassword = Utils.castView(view, R.id.rl_reset_password, "field 'rlResetPassword'", RelativeLayout.class);
    viewRlResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last of the seven clickable rows.
    view = Utils.findRequiredView(source, R.id.rl_driver_cancel, "field 'rlDriverCancel' and method 'onViewClicked'");
    target.rlDriverCancel = Utils.castView(view, R.id.rl_driver_cancel, "field 'rlDriverCancel'", RelativeLayout.class);
    viewRlDriverCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views are only stored; no listener is attached to them.
    target.wechatText = Utils.findRequiredViewAsType(source, R.id.wechatText, "field 'wechatText'", TextView.class);
    target.tvAdPushCloseTitle = Utils.findRequiredViewAsType(source, R.id.tvAdPushCloseTitle, "field 'tvAdPushCloseTitle'", TextView.class);
    target.weichat = Utils.findRequiredViewAsType(source, R.id.weichat, "field 'weichat'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Checked before target is cleared, so a repeat call throws instead of acting on released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all ten activity references to the views.
    target.rlPersonerInfo = null;
    target.rlWeixinBund = null;
    target.rlClosePush = null;
    target.rlClosePushAd = null;
    target.rlContractUs = null;
    target.rlResetPassword = null;
    target.rlDriverCancel = null;
    target.wechatText = null;
    target.tvAdPushCloseTitle = null;
    target.weichat = null;

    // Goes through the kept copies because the activity fields are null by now. Each removal
    // breaks the listener's reference to target.
    viewRlPersonerInfo.setOnClickListener(null);
    viewRlPersonerInfo = null;
    viewRlWeixinBund.setOnClickListener(null);
    viewRlWeixinBund = null;
    viewRlClosePush.setOnClickListener(null);
    viewRlClosePush = null;
    viewRlClosePushAd.setOnClickListener(null);
    viewRlClosePushAd = null;
    viewRlContractUs.setOnClickListener(null);
    viewRlContractUs = null;
    viewRlResetPassword.setOnClickListener(null);
    viewRlResetPassword = null;
    viewRlDriverCancel.setOnClickListener(null);
    viewRlDriverCancel = null;
  }
}
