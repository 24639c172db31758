/*
 * Finds WalletActivity's toolbar views, balance and info texts, and a LinearLayout under a root
 * view, and stores each in the matching activity field. Clicks on the toolbar's right title, the
 * bind text and the cash text are routed to the activity's onViewClicked. Those three views are
 * also kept in private fields, so unbind can detach their listeners after the activity fields are
 * nulled. The constructor must run after the layout is set, and unbind works once.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

/**
 * Binds WalletActivity's views by id and wires their click handler.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls this, which makes a second unbind throw.
   */
  private WalletActivity target;

  /**
   * Private copies of the three clickable views, kept so their listeners can be removed after the
   * activity fields are cleared.
   */
  private View viewToolbarRightTitle;

  private View viewTvBind;

  private View viewTvCash;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast, kept and then given a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description names both the field and onViewClicked, so an error for an absent view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    viewToolbarRightTitle = view;
    // Debounced, so a quick double tap on the right title calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The bind text follows the same find, cast, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cash text is the third view routed to the shared handler, which receives the tapped view
    // itself.
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    viewTvCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These five views are only stored; no listener is attached to them.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", TextView.class);
    target.viceContent = Utils.findRequiredViewAsType(source, R.id.vice_content, "field 'viceContent'", TextView.class);
    target.cashLimit = Utils.findRequiredViewAsType(source, R.id.cash_limit, "field 'cashLimit'", TextView.class);
    // The only view here cast to LinearLayout; any other type in the layout throws.
    target.driverCashInfo = Utils.findRequiredViewAsType(source, R.id.driver_cash_info, "field 'driverCashInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // The check runs before target is cleared, so only the first call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eleven activity references to the views.
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvMoney = null;
    target.tvBind = null;
    target.tvCash = null;
    target.tvTips = null;
    target.mainContent = null;
    target.viceContent = null;
    target.cashLimit = null;
    target.driverCashInfo = null;

    // Uses the kept copies because the activity fields are already null. Removing each listener
    // drops its reference to target.
    viewToolbarRightTitle.setOnClickListener(null);
    viewToolbarRightTitle = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
    viewTvCash.setOnClickListener(null);
    viewTvCash = null;
  }
}
