/*
 * Looks up the certification screen's views by resource id inside a root view and stores each one
 * in the matching field of CertificationActivity. It also attaches click handlers to sixteen of
 * those views, and every handler forwards to the activity's single onViewClicked method. All
 * binding happens in the constructor in one pass, so it must run once the activity's layout
 * exists; a missing id or a view of the wrong class stops it with an exception. unbind reverses
 * the work: it clears the activity's view fields, then detaches each click listener and drops its
 * own reference to that view. It may be called only once per binding.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CertificationActivity target;

  /**
   * Plain View references to each view that got a click listener, one per listener, used only by
   * unbind to detach it. unbind nulls the activity's typed fields before it reaches the listeners,
   * so it needs these separate copies.
   */
  private View peopleCarClickable;
  private View operationsCenterClickable;
  private View facadeClickable;
  private View obverseClickable;
  private View driverLicenseFacadeClickable;
  private View driverLicenseObverseClickable;
  private View submitClickable;
  private View comClickable;
  private View avatarClickable;
  private View getLicenseDateClickable;
  private View licenseDateStartClickable;
  private View licenseDateEndClickable;
  private View firstRecordClickable;
  private View registDateClickable;
  private View carEnergyTypeClickable;
  private View carPlateColorClickable;

  /**
   * Binds against the window's decor view, which contains the activity's content. Call it only
   * after setContentView, otherwise the required lookups in the other constructor find nothing and
   * throw.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. Fields are bound in order and
   * nothing is rolled back, so if a lookup throws part way, earlier fields stay set and later ones
   * stay null.
   */
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, carried from the lookup through the typed cast to the
    // listener registration and the field kept for unbind.
    View view;
    // findRequiredViewAsType looks up the id and casts the result in one step. The quoted text
    // only names the field in the exception thrown when the view is absent or has another class.
    target.lyDisplacement = Utils.findRequiredViewAsType(source, R.id.ly_displacement, "field 'lyDisplacement'", LinearLayout.class);
    // Views that also get a click handler are fetched untyped first. The same object can then be
    // cast for the activity's field and kept as a plain View for unbind. The message names both
    // the field and onViewClicked, so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.im_id_people_car, "field 'peopleCar' and method 'onViewClicked'");
    // castView throws here if the view found under this id is not an ImageView.
    target.peopleCar = Utils.castView(view, R.id.im_id_people_car, "field 'peopleCar'", ImageView.class);
    peopleCarClickable = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been reset on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every handler in this constructor calls the same method and passes the clicked view.
        // onViewClicked therefore receives all sixteen sources and has only that argument to tell
        // them apart.
        target.onViewClicked(clickedView);
      }
    });
    // Lookups without a listener, such as these radio buttons and inputs, only fill the field;
    // clicks on them are not routed to onViewClicked by this binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbACar = Utils.findRequiredViewAsType(source, R.id.rb_a_car, "field 'rbACar'", RadioButton.class);
    target.rbBCar = Utils.findRequiredViewAsType(source, R.id.rb_b_car, "field 'rbBCar'", RadioButton.class);
    target.rbBussinessCar = Utils.findRequiredViewAsType(source, R.id.rb_bussiness_car, "field 'rbBussinessCar'", RadioButton.class);
    target.rgCarType = Utils.findRequiredViewAsType(source, R.id.rg_car_type, "field 'rgCarType'", RadioGroup.class);
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.etCarOwner = Utils.findRequiredViewAsType(source, R.id.et_car_owner, "field 'etCarOwner'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_operations_center, "field 'llSelectOperationsCenter' and method 'onViewClicked'");
    target.llSelectOperationsCenter = Utils.castView(view, R.id.ll_select_operations_center, "field 'llSelectOperationsCenter'", LinearLayout.class);
    operationsCenterClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_id_facade, "field 'imIdFacade' and method 'onViewClicked'");
    target.imIdFacade = Utils.castView(view, R.id.im_id_facade, "field 'imIdFacade'", ImageView.class);
    facadeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_id_obverse, "field 'imIdObverse' and method 'onViewClicked'");
    target.imIdObverse = Utils.castView(view, R.id.im_id_obverse, "field 'imIdObverse'", ImageView.class);
    obverseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_driver_license_facade, "field 'imDriverLicenseFacade' and method 'onViewClicked'");
    target.imDriverLicenseFacade = Utils.castView(view, R.id.im_driver_license_facade, "field 'imDriverLicenseFacade'", ImageView.class);
    driverLicenseFacadeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_driver_license_obverse, "field 'imDriverLicenseObverse' and method 'onViewClicked'");
    target.imDriverLicenseObverse = Utils.castView(view, R.id.im_driver_license_obverse, "field 'imDriverLicenseObverse'", ImageView.class);
    driverLicenseObverseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The submit button is wired like the image views before it; its debounce applies as well, so
    // a quick repeated press yields one onViewClicked call.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain lookups with no handler; unbind must still null these fields, and it does so in the
    // same order they are bound.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_com, "field 'tvCom' and method 'onViewClicked'");
    target.tvCom = Utils.castView(view, R.id.tv_com, "field 'tvCom'", TextView.class);
    comClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_avatar, "field 'imAvatar' and method 'onViewClicked'");
    target.imAvatar = Utils.castView(view, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
    avatarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etDriverlicenseNo = Utils.findRequiredViewAsType(source, R.id.et_driverlicense_no, "field 'etDriverlicenseNo'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.driverAddress = Utils.findRequiredViewAsType(source, R.id.driver_address, "field 'driverAddress'", EditText.class);
    // Bound as a TextView with a click handler, unlike the EditText inputs around it. The start,
    // end, first-record and registration date fields below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.get_license_date, "field 'getLicenseDate' and method 'onViewClicked'");
    target.getLicenseDate = Utils.castView(view, R.id.get_license_date, "field 'getLicenseDate'", TextView.class);
    getLicenseDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_date_start, "field 'licenseDateStart' and method 'onViewClicked'");
    target.licenseDateStart = Utils.castView(view, R.id.license_date_start, "field 'licenseDateStart'", TextView.class);
    licenseDateStartClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_date_end, "field 'licenseDateEnd' and method 'onViewClicked'");
    target.licenseDateEnd = Utils.castView(view, R.id.license_date_end, "field 'licenseDateEnd'", TextView.class);
    licenseDateEndClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_record, "field 'firstRecord' and method 'onViewClicked'");
    target.firstRecord = Utils.castView(view, R.id.first_record, "field 'firstRecord'", TextView.class);
    firstRecordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_date, "field 'registDate' and method 'onViewClicked'");
    target.registDate = Utils.castView(view, R.id.regist_date, "field 'registDate'", TextView.class);
    registDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // carType and carDisplacement are EditText fields with no listener, placed between two
    // clickable TextViews.
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", EditText.class);
    target.carDisplacement = Utils.findRequiredViewAsType(source, R.id.car_displacement, "field 'carDisplacement'", EditText.class);
    // carEnergyType and, further down, carPlateColor are clickable TextViews wired exactly like
    // the date fields above.
    view = Utils.findRequiredView(source, R.id.car_energy_type, "field 'carEnergyType' and method 'onViewClicked'");
    target.carEnergyType = Utils.castView(view, R.id.car_energy_type, "field 'carEnergyType'", TextView.class);
    carEnergyTypeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.carVinCode = Utils.findRequiredViewAsType(source, R.id.car_vin_code, "field 'carVinCode'", EditText.class);
    target.carColor = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'carColor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_plate_color, "field 'carPlateColor' and method 'onViewClicked'");
    target.carPlateColor = Utils.castView(view, R.id.car_plate_color, "field 'carPlateColor'", TextView.class);
    carPlateColorClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last lookup. Once it returns, every field that unbind clears holds a view and every listener
    // field it detaches is set.
    target.carEngineNum = Utils.findRequiredViewAsType(source, R.id.car_engine_num, "field 'carEngineNum'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is read into a local first so this.target can be nulled before any clearing starts. A
    // second call then finds null and throws instead of clearing an activity that was already
    // released.
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the view fields inside the activity reads null rather
    // than a view from the bound layout.
    target.lyDisplacement = null;
    target.peopleCar = null;
    target.toolbar = null;
    target.rbACar = null;
    target.rbBCar = null;
    target.rbBussinessCar = null;
    target.rgCarType = null;
    target.etCarNo = null;
    target.etCarOwner = null;
    target.llSelectOperationsCenter = null;
    target.imIdFacade = null;
    target.imIdObverse = null;
    target.imDriverLicenseFacade = null;
    target.imDriverLicenseObverse = null;
    target.btnSubmit = null;
    target.textView = null;
    target.scrollView = null;
    target.tvCom = null;
    target.imAvatar = null;
    target.etRealName = null;
    target.etDriverlicenseNo = null;
    target.tvTips = null;
    target.imgLeft = null;
    target.toolbarRightTitle = null;
    target.driverAddress = null;
    target.getLicenseDate = null;
    target.licenseDateStart = null;
    target.licenseDateEnd = null;
    target.firstRecord = null;
    target.registDate = null;
    target.carType = null;
    target.carDisplacement = null;
    target.carEnergyType = null;
    target.textView8 = null;
    target.carVinCode = null;
    target.carColor = null;
    target.carPlateColor = null;
    target.carEngineNum = null;

    // Each anonymous listener holds the target activity, so clearing it on the view removes the
    // link from view to activity. The field is then nulled so this binding no longer holds the
    // view either; this relies on the constructor having set every one of these fields.
    peopleCarClickable.setOnClickListener(null);
    peopleCarClickable = null;
    operationsCenterClickable.setOnClickListener(null);
    operationsCenterClickable = null;
    facadeClickable.setOnClickListener(null);
    facadeClickable = null;
    obverseClickable.setOnClickListener(null);
    obverseClickable = null;
    driverLicenseFacadeClickable.setOnClickListener(null);
    driverLicenseFacadeClickable = null;
    driverLicenseObverseClickable.setOnClickListener(null);
    driverLicenseObverseClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
    comClickable.setOnClickListener(null);
    comClickable = null;
    avatarClickable.setOnClickListener(null);
    avatarClickable = null;
    getLicenseDateClickable.setOnClickListener(null);
    getLicenseDateClickable = null;
    licenseDateStartClickable.setOnClickListener(null);
    licenseDateStartClickable = null;
    licenseDateEndClickable.setOnClickListener(null);
    licenseDateEndClickable = null;
    firstRecordClickable.setOnClickListener(null);
    firstRecordClickable = null;
    registDateClickable.setOnClickListener(null);
    registDateClickable = null;
    carEnergyTypeClickable.setOnClickListener(null);
    carEnergyTypeClickable = null;
    carPlateColorClickable.setOnClickListener(null);
    carPlateColorClickable = null;
  }
}
