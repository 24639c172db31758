/*
 * Connects the activity's bound fields to the views in its layout and routes clicks on the
 * previous and next month buttons to onViewClicked. The constructor finds each id under the given
 * root view and casts it to the field's type, so it has to run after the content view exists.
 * unbind nulls every field and removes both click listeners, and it may run only once.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.signdate.InnerGridView;

public class DriverSchedulActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DriverSchedulActivity target;

  /**
   * Holds the preview_month button so unbind can remove its click listener.
   */
  private View view2131296966;

  /**
   * Holds the next_month button for the same reason.
   */
  private View view2131296921;

  public DriverSchedulActivity_ViewBinding(DriverSchedulActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DriverSchedulActivity_ViewBinding(final DriverSchedulActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is missing, so a layout
    // without this button stops binding here; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.preview_month, "field 'previewMonth'");
    target.previewMonth = Utils.castView(view, R.id.preview_month, "field 'previewMonth'", Button.class);
    view2131296966 = view;
    // The debouncing listener drops clicks that arrive in quick succession; both buttons call the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month, "field 'nextMonth'");
    target.nextMonth = Utils.castView(view, R.id.next_month, "field 'nextMonth'", Button.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields need no listener, so each is found and cast in one call; the type given
    // must match the field, e.g. InnerGridView for the two grids.
    target.monthAchieve = Utils.findRequiredViewAsType(source, R.id.month_achieve, "field 'monthAchieve'", TextView.class);
    target.monthAchieveDays = Utils.findRequiredViewAsType(source, R.id.month_achieve_days, "field 'monthAchieveDays'", TextView.class);
    target.dayComp = Utils.findRequiredViewAsType(source, R.id.day_comp, "field 'dayComp'", TextView.class);
    target.dayCompNum = Utils.findRequiredViewAsType(source, R.id.day_comp_num, "field 'dayCompNum'", TextView.class);
    target.monthUnachieve = Utils.findRequiredViewAsType(source, R.id.month_unachieve, "field 'monthUnachieve'", TextView.class);
    target.monthUnachieveDays = Utils.findRequiredViewAsType(source, R.id.month_unachieve_days, "field 'monthUnachieveDays'", TextView.class);
    target.dayAccept = Utils.findRequiredViewAsType(source, R.id.day_accept, "field 'dayAccept'", TextView.class);
    target.dayAcceptNum = Utils.findRequiredViewAsType(source, R.id.day_accept_num, "field 'dayAcceptNum'", TextView.class);
    target.monthRefuse = Utils.findRequiredViewAsType(source, R.id.month_refuse, "field 'monthRefuse'", TextView.class);
    target.monthRefuseNum = Utils.findRequiredViewAsType(source, R.id.month_refuse_num, "field 'monthRefuseNum'", TextView.class);
    target.dayEarn = Utils.findRequiredViewAsType(source, R.id.day_earn, "field 'dayEarn'", TextView.class);
    target.dayEarnNum = Utils.findRequiredViewAsType(source, R.id.day_earn_num, "field 'dayEarnNum'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.carraiedTime = Utils.findRequiredViewAsType(source, R.id.carraied_time, "field 'carraiedTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress2'", ProgressBar.class);
    target.carraiedTime2 = Utils.findRequiredViewAsType(source, R.id.carraied_time2, "field 'carraiedTime2'", TextView.class);
    target.totalTime2 = Utils.findRequiredViewAsType(source, R.id.total_time2, "field 'totalTime2'", TextView.class);
    target.monthInfo = Utils.findRequiredViewAsType(source, R.id.month_info, "field 'monthInfo'", TextView.class);
    target.dayInfo = Utils.findRequiredViewAsType(source, R.id.day_info, "field 'dayInfo'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.gvWeek = Utils.findRequiredViewAsType(source, R.id.gvWeek, "field 'gvWeek'", InnerGridView.class);
    target.gvDate = Utils.findRequiredViewAsType(source, R.id.gvDate, "field 'gvDate'", InnerGridView.class);
    target.backToHome = Utils.findRequiredViewAsType(source, R.id.back_to_home, "field 'backToHome'", ImageView.class);
  }

  @Override
  public void unbind() {
    DriverSchedulActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer points at the activity.
    this.target = null;

    target.previewMonth = null;
    target.nextMonth = null;
    target.monthAchieve = null;
    target.monthAchieveDays = null;
    target.dayComp = null;
    target.dayCompNum = null;
    target.monthUnachieve = null;
    target.monthUnachieveDays = null;
    target.dayAccept = null;
    target.dayAcceptNum = null;
    target.monthRefuse = null;
    target.monthRefuseNum = null;
    target.dayEarn = null;
    target.dayEarnNum = null;
    target.progress1 = null;
    target.carraiedTime = null;
    target.totalTime = null;
    target.textView6 = null;
    target.progress2 = null;
    target.carraiedTime2 = null;
    target.totalTime2 = null;
    target.monthInfo = null;
    target.dayInfo = null;
    target.tvYear = null;
    target.gvWeek = null;
    target.gvDate = null;
    target.backToHome = null;

    // Removing the listeners drops the views' references back to the activity held through the
    // anonymous listeners.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
