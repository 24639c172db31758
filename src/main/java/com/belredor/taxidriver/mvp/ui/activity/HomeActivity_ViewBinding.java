/*
 * Binds HomeActivity's views from the decor view or a given root and stores 48 view fields on the
 * activity. Clicks on 20 views are routed to the single onViewClicked method, which receives the
 * clicked view. Each clickable view is also kept in a private field here so unbind can clear both
 * the activity's fields and the click listeners. Without these private fields the listeners would
 * stay on views the activity no longer references.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;

/**
 * Binds HomeActivity's views by id and wires their click handler.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; its null check is what makes a second unbind throw.
   */
  private HomeActivity target;

  /**
   * Each view* field keeps one clickable view found in the constructor. All 20 are assigned before
   * the constructor returns, so unbind dereferences them without null checks.
   */
  private View viewTvPoint;

  private View viewTvQrcode;

  private View viewTvOrder;

  private View viewTvLogout;

  private View viewTvWallet;

  private View viewTitleImRight;

  private View viewTvTuijian;

  private View viewTiteImLeft;

  private View viewBtnStart;

  private View viewMainLlOrder;

  private View viewMainLlCommission;

  private View viewMainLlPaidan;

  private View viewTvSchedul;

  private View viewTvRecommend;

  private View viewPersonalRl;

  private View viewTvSettings;

  private View viewPolicy;

  private View viewRegular;

  private View viewDisclaimer;

  /**
   * im_face has no matching activity field, so this is the only reference unbind can use to clear
   * its listener.
   */
  private View viewImFace;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: it is found untyped, cast for the activity field,
    // kept in a private field, then given a listener.
    View view;
    // Display-only views like tvPhone are found and cast in one call and get no listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names both the field and the method, so an error for a missing tv_point
    // mentions both bindings.
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
    viewTvPoint = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable task,
    // posted on the view, has run. That flag is shared, so a near-simultaneous click on another
    // bound view is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener here calls the same onViewClicked, and clickedView is the only thing that
        // tells the handlers apart.
        target.onViewClicked(clickedView);
      }
    });
    // The id is lowercase tv_qrcode while the field is tvQRCode; the lookup uses the id exactly.
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "field 'tvQRCode' and method 'onViewClicked'");
    target.tvQRCode = Utils.castView(view, R.id.tv_qrcode, "field 'tvQRCode'", TextView.class);
    viewTvQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_order is a different view from main_ll_order and main_tv_order further down, and each
    // needs its own id in the layout.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_logout is wired exactly like the others, with nothing logout-specific in this class.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvVersion is display only; a missing tv_version id still throws.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    viewTvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvTitle gets no listener, unlike the two title images around it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id title_im_Right has a capital R, so the layout id must match that case exactly.
    view = Utils.findRequiredView(source, R.id.title_im_Right, "field 'titleImRight' and method 'onViewClicked'");
    target.titleImRight = Utils.castView(view, R.id.title_im_Right, "field 'titleImRight'", ImageView.class);
    viewTitleImRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian' and method 'onViewClicked'");
    target.tvTuijian = Utils.castView(view, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    viewTvTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookup names R.id.tite_im_left and the field titeImLeft, so the layout id, the field and
    // this line must be renamed together.
    view = Utils.findRequiredView(source, R.id.tite_im_left, "field 'titeImLeft' and method 'onViewClicked'");
    target.titeImLeft = Utils.castView(view, R.id.tite_im_left, "field 'titeImLeft'", ImageView.class);
    viewTiteImLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btnStart is the only field cast to Button. A TextView at btn_start would fail the type
    // check.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // drawer_layout must be an androidx DrawerLayout; any other layout class fails the cast and
    // throws IllegalStateException.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvPhoneMain = Utils.findRequiredViewAsType(source, R.id.tv_phone_main, "field 'tvPhoneMain'", TextView.class);
    target.driverLocation = Utils.findRequiredViewAsType(source, R.id.driver_location, "field 'driverLocation'", TextView.class);
    // These ids are camelCase (tvCarNum, tvLine, tvPayStatus, tvBaoBan), unlike the snake_case ids
    // elsewhere, and are looked up as written.
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    target.tvBaoBan = Utils.findRequiredViewAsType(source, R.id.tvBaoBan, "field 'tvBaoBan'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The three main_tv_* text views are display only. The clicks go to their main_ll_* containers
    // bound below.
    target.mainTvOrder = Utils.findRequiredViewAsType(source, R.id.main_tv_order, "field 'mainTvOrder'", TextView.class);
    target.mainTvCommission = Utils.findRequiredViewAsType(source, R.id.main_tv_commission, "field 'mainTvCommission'", TextView.class);
    target.mainTvPaidan = Utils.findRequiredViewAsType(source, R.id.main_tv_paidan, "field 'mainTvPaidan'", TextView.class);
    // mainLlMsg is a RelativeLayout bound without a listener, unlike the main_ll_order,
    // main_ll_commission and main_ll_paidan containers.
    target.mainLlMsg = Utils.findRequiredViewAsType(source, R.id.main_ll_msg, "field 'mainLlMsg'", RelativeLayout.class);
    // Clicking the order container, not its text, reaches onViewClicked; the container must be a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.main_ll_order, "field 'mainLlOrder' and method 'onViewClicked'");
    target.mainLlOrder = Utils.castView(view, R.id.main_ll_order, "field 'mainLlOrder'", LinearLayout.class);
    viewMainLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ll_commission, "field 'mainLlCommission' and method 'onViewClicked'");
    target.mainLlCommission = Utils.castView(view, R.id.main_ll_commission, "field 'mainLlCommission'", LinearLayout.class);
    viewMainLlCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ll_paidan, "field 'mainLlPaidan' and method 'onViewClicked'");
    target.mainLlPaidan = Utils.castView(view, R.id.main_ll_paidan, "field 'mainLlPaidan'", LinearLayout.class);
    viewMainLlPaidan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id is tv_schedul and the field is tvSchedul; both are used exactly as spelled.
    view = Utils.findRequiredView(source, R.id.tv_schedul, "field 'tvSchedul' and method 'onViewClicked'");
    target.tvSchedul = Utils.castView(view, R.id.tv_schedul, "field 'tvSchedul'", TextView.class);
    viewTvSchedul = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvAccept binds btn_accept and tvRefuse binds btn_refuse, both typed as TextView and given no
    // listener in this class.
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'tvAccept'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'tvRefuse'", TextView.class);
    // tvCheck reads the view with id tv_compname.
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_compname, "field 'tvCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    viewTvRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // vRing is kept as a plain View with no cast, so any view type at v_ring is accepted.
    target.vRing = Utils.findRequiredView(source, R.id.v_ring, "field 'vRing'");
    // personalRl must be a RelativeLayout and is clickable through the shared handler.
    view = Utils.findRequiredView(source, R.id.personalRl, "field 'personalRl' and method 'onViewClicked'");
    target.personalRl = Utils.castView(view, R.id.personalRl, "field 'personalRl'", RelativeLayout.class);
    viewPersonalRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llStatus4 and llStatus5 are LinearLayouts bound without listeners.
    target.llStatus4 = Utils.findRequiredViewAsType(source, R.id.ll_status4, "field 'llStatus4'", LinearLayout.class);
    target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", FrameLayout.class);
    // The field is tvSetting, the id is tv_settings and the kept view is viewTvSettings; all three
    // names appear in this block.
    view = Utils.findRequiredView(source, R.id.tv_settings, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_settings, "field 'tvSetting'", TextView.class);
    viewTvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", LinearLayout.class);
    // btnAcceptSamecity is typed as TextView and has no listener here.
    target.btnAcceptSamecity = Utils.findRequiredViewAsType(source, R.id.btn_acceptSamecity, "field 'btnAcceptSamecity'", TextView.class);
    target.llStatus5 = Utils.findRequiredViewAsType(source, R.id.ll_status5, "field 'llStatus5'", LinearLayout.class);
    // mListView must be the app's XListView; a stock ListView at xlistview would fail the type
    // check.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'mListView'", XListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnRefuse2 = Utils.findRequiredViewAsType(source, R.id.btn_refuse2, "field 'btnRefuse2'", TextView.class);
    // The ids policy, regular and disclaimer have no prefix, while their fields are tvPolicy,
    // tvRegular and tvDisclaimer.
    view = Utils.findRequiredView(source, R.id.policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.policy, "field 'tvPolicy'", TextView.class);
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.regular, "field 'tvRegular' and method 'onViewClicked'");
    target.tvRegular = Utils.castView(view, R.id.regular, "field 'tvRegular'", TextView.class);
    viewRegular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.disclaimer, "field 'tvDisclaimer' and method 'onViewClicked'");
    target.tvDisclaimer = Utils.castView(view, R.id.disclaimer, "field 'tvDisclaimer'", TextView.class);
    viewDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two baoban route and time views are display only.
    target.tvBaobanRoute = Utils.findRequiredViewAsType(source, R.id.tv_baoban_route, "field 'tvBaobanRoute'", TextView.class);
    target.tvBaobanTime = Utils.findRequiredViewAsType(source, R.id.tv_baoban_time, "field 'tvBaobanTime'", TextView.class);
    // im_face is only a click target: the description names just the method, and there is no cast
    // and no activity field.
    view = Utils.findRequiredView(source, R.id.im_face, "method 'onViewClicked'");
    viewImFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The copy into a local plus the null check make unbind one-shot; a second call throws.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's 48 view fields read null, so the activity must not use them
    // after unbind.
    target.tvPhone = null;
    target.tvPoint = null;
    target.tvQRCode = null;
    target.tvOrder = null;
    target.tvLogout = null;
    target.tvVersion = null;
    target.tvWallet = null;
    target.tvTitle = null;
    target.titleImRight = null;
    target.tvTuijian = null;
    target.titeImLeft = null;
    target.btnStart = null;
    target.drawerLayout = null;
    target.tvPhoneMain = null;
    target.driverLocation = null;
    target.tvCarNum = null;
    target.tvLine = null;
    target.tvPayStatus = null;
    target.tvBaoBan = null;
    target.tvName = null;
    target.mainTvOrder = null;
    target.mainTvCommission = null;
    target.mainTvPaidan = null;
    target.mainLlMsg = null;
    target.mainLlOrder = null;
    target.mainLlCommission = null;
    target.mainLlPaidan = null;
    target.tvSchedul = null;
    target.tvAccept = null;
    target.tvRefuse = null;
    target.tvCheck = null;
    target.tvRecommend = null;
    target.vRing = null;
    target.personalRl = null;
    target.llStatus4 = null;
    target.leftDrawer = null;
    target.tvSetting = null;
    target.leftView = null;
    target.btnAcceptSamecity = null;
    target.llStatus5 = null;
    target.mListView = null;
    target.tvNoData = null;
    target.btnRefuse2 = null;
    target.tvPolicy = null;
    target.tvRegular = null;
    target.tvDisclaimer = null;
    target.tvBaobanRoute = null;
    target.tvBaobanTime = null;

    // Each listener captures the activity through target, so removing it from the kept view stops
    // the view, which may outlive the binding, from holding the activity.
    viewTvPoint.setOnClickListener(null);
    viewTvPoint = null;
    viewTvQrcode.setOnClickListener(null);
    viewTvQrcode = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewTvWallet.setOnClickListener(null);
    viewTvWallet = null;
    viewTitleImRight.setOnClickListener(null);
    viewTitleImRight = null;
    viewTvTuijian.setOnClickListener(null);
    viewTvTuijian = null;
    viewTiteImLeft.setOnClickListener(null);
    viewTiteImLeft = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewMainLlOrder.setOnClickListener(null);
    viewMainLlOrder = null;
    viewMainLlCommission.setOnClickListener(null);
    viewMainLlCommission = null;
    viewMainLlPaidan.setOnClickListener(null);
    viewMainLlPaidan = null;
    viewTvSchedul.setOnClickListener(null);
    viewTvSchedul = null;
    viewTvRecommend.setOnClickListener(null);
    viewTvRecommend = null;
    viewPersonalRl.setOnClickListener(null);
    viewPersonalRl = null;
    viewTvSettings.setOnClickListener(null);
    viewTvSettings = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewRegular.setOnClickListener(null);
    viewRegular = null;
    viewDisclaimer.setOnClickListener(null);
    viewDisclaimer = null;
    // im_face's listener can be cleared only through viewImFace, since no activity field refers to
    // it.
    viewImFace.setOnClickListener(null);
    viewImFace = null;
  }
}
