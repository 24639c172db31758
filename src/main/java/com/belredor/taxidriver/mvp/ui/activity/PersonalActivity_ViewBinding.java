/*
 * Finds each of PersonalActivity's widgets under a root view, checks its type and stores it in the
 * matching activity field. The avatar row and the submit button also get click listeners that call
 * the activity's onViewClicked. The binding keeps the target and those two clickable views, so
 * unbind can later null the activity fields and detach the listeners. The constructor searches the
 * view tree as it exists at that moment, so it must run after the activity's layout is set. unbind
 * works once; a second call throws.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

/**
 * Binds PersonalActivity's views by id and wires their click handler.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private PersonalActivity target;

  /**
   * Kept apart from target.llAvatar so unbind can still reach the view to remove its listener
   * after the activity field is nulled.
   */
  private View viewLlAvatar;

  private View viewBtnSubmit;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type, kept
    // in a private field and given a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    // The description names both the field and the click method, so an error for an absent view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    viewLlAvatar = view;
    // Only a click that arrives when no earlier debounced click is still waiting to be re-enabled
    // is passed to doClick. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler receives the clicked view itself, so one activity method serves both the
        // avatar row and the submit button.
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdentityNum = Utils.findRequiredViewAsType(source, R.id.tv_identity_num, "field 'tvIdentityNum'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvRigistDate = Utils.findRequiredViewAsType(source, R.id.tv_rigist_date, "field 'tvRigistDate'", TextView.class);
    target.tvFuelType = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type, "field 'tvFuelType'", TextView.class);
    target.tvCertificateNo = Utils.findRequiredViewAsType(source, R.id.tv_certificate_no, "field 'tvCertificateNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding the views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.textView3 = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.imAvatar = null;
    target.llAvatar = null;
    target.tvPhone = null;
    target.tvIdentityNum = null;
    target.tvCarNum = null;
    target.tvRigistDate = null;
    target.tvFuelType = null;
    target.tvCertificateNo = null;
    target.btnSubmit = null;
    target.rgSex = null;

    // The listeners are reached through the kept views because the activity fields were nulled
    // above. Each anonymous listener holds target, so removing it breaks that reference.
    viewLlAvatar.setOnClickListener(null);
    viewLlAvatar = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
