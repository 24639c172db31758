/*
 * Runs the driver certification form. A driver fills in personal, licence and vehicle fields,
 * attaches six photos, picks an operations center and sends everything through the presenter.
 * initData asks the presenter for the current record, and setView fills the form from it; for
 * check status "1" it locks the form and later moves the user to the login screen. Each photo tap
 * goes through showPermissionReason, then the photo picker, then onActivityResult, which previews
 * the file and hands it to mPresenter.uploadImg, while uploadOk stores the returned values in
 * uploadResult. On submit, checkDateCompelete copies the fields into submiter, whose JSON form is
 * merged into uploadResult and passed to mPresenter.submit.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.hss01248.glidepicker.GlideIniter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.permissionx.guolindev.callback.RequestCallback;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.constants;
import com.belredor.taxidriver.di.component.DaggerCertificationComponent;
import com.belredor.taxidriver.di.module.CertificationModule;
import com.belredor.taxidriver.mvp.contract.CertificationContract;
import com.belredor.taxidriver.mvp.model.entity.Certification;
import com.belredor.taxidriver.mvp.model.entity.Company;
import com.belredor.taxidriver.mvp.model.entity.SubmitCheckDetailReqMode;
import com.belredor.taxidriver.mvp.presenter.CertificationPresenter;
import com.belredor.taxidriver.mvp.ui.fragment.CenterFragement;
import com.belredor.taxidriver.permission.ApplyPermissionGroup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickUtils;
import me.iwf.photopicker.PhotoPicker;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * MVP view for the certification screen. The presenter type comes from the base class generic, and
 * the overridden View methods below are the ones CertificationContract.View requires.
 */
public class CertificationActivity extends com.jess.arms.base.BaseActivity<CertificationPresenter> implements CertificationContract.View {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.first_record)
    TextView firstRecord;
    @BindView(R.id.regist_date)
    TextView registDate;
    @BindView(R.id.rb_bussiness_car)
    RadioButton rbBussinessCar;
    @BindView(R.id.rg_car_type)
    RadioGroup rgCarType;
    @BindView(R.id.rb_a_car)
    RadioButton rbACar;
    @BindView(R.id.rb_b_car)
    RadioButton rbBCar;
    @BindView(R.id.get_license_date)
    TextView getLicenseDate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.ly_displacement)
    LinearLayout lyDisplacement;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.et_car_owner)
    EditText etCarOwner;
    @BindView(R.id.et_driverlicense_no)
    EditText etDriverlicenseNo;
    @BindView(R.id.car_type)
    EditText carType;
    @BindView(R.id.car_displacement)
    EditText carDisplacement;
    @BindView(R.id.car_vin_code)
    EditText carVinCode;
    @BindView(R.id.car_color)
    EditText carColor;
    @BindView(R.id.car_engine_num)
    EditText carEngineNum;
    @BindView(R.id.license_date_start)
    TextView licenseDateStart;
    @BindView(R.id.license_date_end)
    TextView licenseDateEnd;
    @BindView(R.id.car_plate_color)
    TextView carPlateColor;
    @BindView(R.id.driver_address)
    EditText driverAddress;
    @BindView(R.id.im_id_facade)
    ImageView imIdFacade;
    @BindView(R.id.im_id_obverse)
    ImageView imIdObverse;
    @BindView(R.id.im_id_people_car)
    ImageView peopleCar;
    @BindView(R.id.im_driver_license_facade)
    ImageView imDriverLicenseFacade;
    @BindView(R.id.im_driver_license_obverse)
    ImageView imDriverLicenseObverse;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.im_avatar)
    ImageView imAvatar;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.car_energy_type)
    TextView carEnergyType;
    @BindView(R.id.tv_com)
    TextView tvCom;
    @BindView(R.id.ll_select_operations_center)
    LinearLayout llSelectOperationsCenter;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * A single request object reused across submit taps. checkDateCompelete overwrites its fields
     * each time, so values from an earlier attempt stay until they are replaced.
     */
    private SubmitCheckDetailReqMode submiter = new SubmitCheckDetailReqMode();
    /**
     * Replaced with a fresh Calendar.getInstance() on every date-field tap, so each picker opens
     * at the current date.
     */
    private Calendar calendar;
    /**
     * Holds only the most recently created popup; each tap on energy type or plate color builds a
     * new one.
     */
    private PopupMenu popup;
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Set only by showCompanyList and read by showCentersView. It stays null until a list arrives,
     * and the center picker gets whatever list was delivered last.
     */
    private List<Company> companieList;
    /**
     * Written in two places: by the request-code-200 result, and by the submit branch, which
     * replaces it with selectedCompany before validation.
     */
    Company company;
    /**
     * Company id received in setView. Only non-null values replace it, and it lets validation pass
     * when no Company object is selected.
     */
    private String companyId;
    private String result;
    /**
     * Permission helper tagged with this screen's name. showPermissionReason asks it whether to
     * skip the explanatory dialog, and it also requests the file and camera permissions.
     */
    ApplyPermissionGroup permissionApply = new ApplyPermissionGroup("CertificationActivity");
    ImageLoader imageLoader;
    private RxPermissions mRxPermissions;
    /**
     * One-entry map for the most recent photo pick. onPickSuccess replaces the whole map on every
     * pick instead of adding to it, so each uploadImg call carries one key.
     */
    Map<String, String> localUrl = new HashMap<>();
    /**
     * Accumulating request body. setView seeds the six photo keys, uploadOk overwrites them with
     * upload results, and the submit branch adds every property of submiter. A later value under
     * an existing key replaces the earlier one.
     */
    Map<String, String> uploadResult = new HashMap<>();

    public CertificationPresenter getmPresenter() {
        return mPresenter;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Keeps the app-wide image loader and creates RxPermissions for this activity before
        // injection; getRxPermissions returns this same instance.
        imageLoader = appComponent.imageLoader();
        mRxPermissions = new RxPermissions(this);
        // Builds the per-screen Dagger component from the app component and a CertificationModule
        // that wraps this activity, then injects into the activity.
        DaggerCertificationComponent
                .builder()
                .appComponent(appComponent)
                .certificationModule(new CertificationModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_certification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("司机认证");
        // Asks the presenter for the driver's current certification data. setView is the contract
        // callback that takes such data and fills the form.
        mPresenter.getVerify();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, so a cancelled picker or center screen leaves the form
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 200 carries the chosen operations center as a serialized Company under
            // the extra "com", and its name is shown in tvCom. The submit branch later replaces
            // company with selectedCompany, so this object alone does not decide what is
            // submitted.
            if (requestCode == 200) {
                company = (Company) data.getSerializableExtra("com");
                tvCom.setText(company.getScName());
            } else
                PhotoPickUtils.onActivityResult(requestCode, resultCode, data, new PhotoPickUtils.PickHandler() {
                    @Override
                    public void onPickSuccess(ArrayList<String> photos, int requestCode) {
                        // The picker is started with a photo count of 1, so only the first path is
                        // used.
                        String filePath = photos.get(0);
                        // Each request code selects one upload key and one preview view: 0
                        // imAvatar/userHeadPic, 1 positiveIdCard, 2 inverseIdCard, 3
                        // driverLicensePhoto, 4 carLicensePhoto, 5 driverCarPhoto. The local file
                        // is shown at once and the one-key map goes to mPresenter.uploadImg. An
                        // unknown code does nothing.
                        switch (requestCode) {
                            case 0:
                                localUrl = new HashMap<String, String>();
                                localUrl.put("userHeadPic", filePath);
                                imageLoader.loadImage(CertificationActivity.this, GlideImageConfig
                                        .builder().
                                                imageView(imAvatar).
                                                url(filePath)
                                        .build());
                                mPresenter.uploadImg(localUrl);
                                break;
                            case 1:
                                localUrl = new HashMap<String, String>();
                                localUrl.put("positiveIdCard", filePath);
                                imageLoader.loadImage(CertificationActivity.this, GlideImageConfig
                                        .builder().
                                                imageView(imIdFacade).
                                                url(filePath)
                                        .build());
                                mPresenter.uploadImg(localUrl);
                                break;
                            case 2:
                                localUrl = new HashMap<String, String>();
                                localUrl.put("inverseIdCard", filePath);
                                imageLoader.loadImage(CertificationActivity.this, GlideImageConfig
                                        .builder().
                                                imageView(imIdObverse).
                                                url(filePath)
                                        .build());
                                mPresenter.uploadImg(localUrl);
                                break;
                            case 3:
                                localUrl = new HashMap<String, String>();
                                localUrl.put("driverLicensePhoto", filePath);
                                imageLoader.loadImage(CertificationActivity.this, GlideImageConfig
                                        .builder().
                                                imageView(imDriverLicenseFacade).
                                                url(filePath)
                                        .build());
                                mPresenter.uploadImg(localUrl);
                                break;
                            case 4:
                                localUrl = new HashMap<String, String>();
                                localUrl.put("carLicensePhoto", filePath);
                                imageLoader.loadImage(CertificationActivity.this, GlideImageConfig
                                        .builder().
                                                imageView(imDriverLicenseObverse).
                                                url(filePath)
                                        .build());
                                mPresenter.uploadImg(localUrl);
                                break;
                            case 5:
                                localUrl = new HashMap<String, String>();
                                localUrl.put("driverCarPhoto", filePath);
                                imageLoader.loadImage(CertificationActivity.this, GlideImageConfig
                                        .builder().
                                                imageView(peopleCar).
                                                url(filePath)
                                        .build());
                                mPresenter.uploadImg(localUrl);
                                break;
                        }
                    }

                    @Override
                    public void onPreviewBack(ArrayList<String> photos, int pos) {
                    }

                    @Override
                    public void onPickCancle(int requestCode) {

                    }

                    @Override
                    public void onPickFail(String error, int requestCode) {

                    }
                });
        }
    }
    /**
     * Cleared only by changeToWateCertificated. The setEnabled calls there do not touch the six
     * photo views, so this flag is what makes photo taps do nothing.
     */
    boolean editable = true;


    @OnClick({R.id.regist_date, R.id.car_plate_color, R.id.btn_submit, R.id.car_energy_type, R.id.im_avatar, R.id.im_id_facade, R.id.im_id_obverse, R.id.im_driver_license_facade, R.id.im_driver_license_obverse, R.id.get_license_date, R.id.license_date_start, R.id.license_date_end, R.id.im_id_people_car, R.id.first_record, R.id.tv_com, R.id.ll_select_operations_center})
    public void onViewClicked(View view) {
        // One handler serves all bound clicks; tvCom and its container row both open the center
        // picker.
        switch (view.getId()) {
            case R.id.ll_select_operations_center:
            case R.id.tv_com:
                showCentersView();
                break;
            case R.id.im_avatar:
                // All six photo cases share one shape. When editable is set, the tap goes through
                // showPermissionReason; on grant a single-photo picker opens with camera and no
                // preview, started with the request code that onActivityResult maps back to this
                // view. Denial does nothing further here.
                if (editable)
                    showPermissionReason(new IPhotoCallback() {
                        @Override
                        public void permissionGranted() {
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setPreviewEnabled(false)
                                    .start(getThisContext(), 0);
                        }

                        @Override
                        public void permissionDenied() {

                        }
                    });
                break;
            case R.id.im_id_facade:
                if (editable)
                    showPermissionReason(new IPhotoCallback() {
                        @Override
                        public void permissionGranted() {
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setPreviewEnabled(false)
                                    .start(getThisContext(), 1);
                        }

                        @Override
                        public void permissionDenied() {

                        }
                    });
                break;
            case R.id.im_id_obverse:
                if (editable)
                    showPermissionReason(new IPhotoCallback() {
                        @Override
                        public void permissionGranted() {
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setPreviewEnabled(false)
                                    .start(getThisContext(), 2);
                        }

                        @Override
                        public void permissionDenied() {

                        }
                    });
                break;
            case R.id.im_driver_license_facade:
                if (editable)
                    showPermissionReason(new IPhotoCallback() {
                        @Override
                        public void permissionGranted() {
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setPreviewEnabled(false)
                                    .start(getThisContext(), 3);
                        }

                        @Override
                        public void permissionDenied() {

                        }
                    });
                break;
            case R.id.im_driver_license_obverse:
                if (editable)
                    showPermissionReason(new IPhotoCallback() {
                        @Override
                        public void permissionGranted() {
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setPreviewEnabled(false)
                                    .start(getThisContext(), 4);
                        }

                        @Override
                        public void permissionDenied() {

                        }
                    });
                break;
            case R.id.im_id_people_car:
                if (editable)
                    showPermissionReason(new IPhotoCallback() {
                        @Override
                        public void permissionGranted() {
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setPreviewEnabled(false)
                                    .start(getThisContext(), 5);
                        }

                        @Override
                        public void permissionDenied() {

                        }
                    });
                break;
            case R.id.btn_submit:
                // Maps the checked radio button to a car type code: "0" by default, "1" for
                // rbBCar, "2" for rbBussinessCar. With rbBussinessCar checked, the first
                // assignment leaves "0" and the second sets "2". With nothing checked the id is
                // -1, and the code stays "0".
                int power_type = rgCarType.getCheckedRadioButtonId();
                int aCarId = rbACar.getId();
                String carTypeCode = "0";
                carTypeCode = (power_type == rbBCar.getId()) ? "1" : "0";
                carTypeCode = (power_type == rbBussinessCar.getId()) ? "2" : carTypeCode;

                // Submission uses the company set through setSelectCompany, which overrides any
                // value stored from the request-code-200 result.
                company = selectedCompany;
                submiter.setCarType(carTypeCode);
                if (checkDateCompelete()) {
                    // Round-trips submiter through fastjson to get its properties as a map, then
                    // merges them into uploadResult beside the photo URLs. This runs only after
                    // every field has passed validation.
                    Map map = JSONObject.parseObject(JSONObject.toJSONString(submiter), Map.class);
                    uploadResult.putAll(map);
                    if (company == null && companyId == null) {
                        showMessage("请选择运营中心");
                        break;
                    }
                    // The presenter gets the raw field texts and the companyId from setView, not
                    // the selected company's id. uploadResult is submitted only if the presenter
                    // accepts them.
                    if (mPresenter.checkInfoWithoutPic(carTypeCode, etCarNo.getText().toString(), etCarOwner.getText().toString(), etDriverlicenseNo.getText().toString(), etRealName.getText().toString(), companyId, tvCom.getText().toString())) {
                        mPresenter.submit(uploadResult);
                    }
                }
                break;
            case R.id.first_record:
                // Each date field opens a picker at today's date. The chosen date is written back
                // through setDate in compact form, with month and day zero-padded.
                calendar = null;
                calendar = Calendar.getInstance();
                DatePickerDialog dialog1 = new DatePickerDialog(this, 2, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        setDate(year, monthOfYear, dayOfMonth, firstRecord);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog1.show();
                break;
            case R.id.regist_date:
                calendar = null;
                calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, 2, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        setDate(year, monthOfYear, dayOfMonth, registDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.car_energy_type:
                // Fuel type is picked from a menu. checkDateCompelete later converts the displayed
                // label with transtlateCartype, so the labels set here must match that method's
                // cases.
                popup = new PopupMenu(this, carEnergyType);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.energy_type, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.qiy:
                                carEnergyType.setText("汽油");
                                lyDisplacement.setVisibility(View.VISIBLE);
                                break;
                            case R.id.chaiy:
                                carEnergyType.setText("柴油");
                                lyDisplacement.setVisibility(View.VISIBLE);
                                break;
                            case R.id.trq:
                                carEnergyType.setText("天然气");
                                lyDisplacement.setVisibility(View.VISIBLE);
                                break;
                            case R.id.yhq:
                                carEnergyType.setText("液化气");
                                lyDisplacement.setVisibility(View.VISIBLE);
                                break;
                            case R.id.other:
                                carEnergyType.setText("其他");
                                lyDisplacement.setVisibility(View.VISIBLE);
                                break;
                            // Electric gets displacement "0" and hides the displacement row, so
                            // the required displacement check in checkDateCompelete still passes.
                            // Picking another type shows the row again but keeps its current
                            // value, including that "0".
                            case R.id.dd:
                                carEnergyType.setText("电动");
                                carDisplacement.setText("0");
                                lyDisplacement.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
                popup.show();
                break;
            case R.id.car_plate_color:
                // Plate color labels must match the cases in transtlatePlateColor, which turns
                // them into codes on submit.
                popup = new PopupMenu(this, carPlateColor);
                MenuInflater inflater2 = popup.getMenuInflater();
                inflater2.inflate(R.menu.plate_color, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.black:
                                carPlateColor.setText("黑色");
                                break;
                            case R.id.blue:
                                carPlateColor.setText("蓝色");
                                break;
                            case R.id.green:
                                carPlateColor.setText("绿色");
                                break;
                            case R.id.white:
                                carPlateColor.setText("白色");
                                break;
                            case R.id.yellow:
                                carPlateColor.setText("黄色");
                                break;
                            case R.id.other:
                                carPlateColor.setText("其他");
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
                popup.show();
                break;
            case R.id.get_license_date:
                calendar = null;
                calendar = Calendar.getInstance();
                DatePickerDialog dialog2 = new DatePickerDialog(this, 2, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        setDate(year, monthOfYear, dayOfMonth, getLicenseDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog2.show();
                break;
            case R.id.license_date_start:
                calendar = null;
                calendar = Calendar.getInstance();
                DatePickerDialog dialog3 = new DatePickerDialog(this, 2, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        setDate(year, monthOfYear, dayOfMonth, licenseDateStart);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog3.show();
                break;
            case R.id.license_date_end:
                calendar = null;
                calendar = Calendar.getInstance();
                DatePickerDialog dialog4 = new DatePickerDialog(this, 2, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        setDate(year, monthOfYear, dayOfMonth, licenseDateEnd);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog4.show();
                break;
            default:
                break;
        }
    }

    /**
     * Outcome of the permission step for a photo pick. On the paths in showPermissionReason, one
     * of the two methods is called per attempt. The dialog's second action is the exception: it
     * hands the callback to mPresenter.getPhotoPermission instead.
     */
    public interface IPhotoCallback {
        void permissionGranted();

        void permissionDenied();
    }

    private void showPermissionReason(IPhotoCallback callback) {
        // Initialises the photo picker with Glide before any callback can start it.
        PhotoPickUtils.init(SudiApplication.getInstance(), new GlideIniter());
        // Camera is always requested. Storage access depends on the platform level: API 33 and up
        // uses the three media permissions, and older levels use read and write external storage.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT >= 33) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // EasyPermissions.hasPermissions takes an array, so the list is copied into one.
        String[] permissions = new String[permissionList.size()];
        try {
            for (int i = 0; i < permissionList.size(); i++) {
                permissions[i] = permissionList.get(i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the helper's daily-limit check returns true, nothing is requested. The current
        // grant state alone decides, with a toast when permissions are missing.
        if (permissionApply.isShowDialogEachDayLimit()) {
            if (!EasyPermissions.hasPermissions(this, permissions)) {
                Toast.makeText(this, "您已拒绝相机和裁剪文件读写权限，请前往设置打开授权", Toast.LENGTH_SHORT).show();
                callback.permissionDenied();
            } else {
                callback.permissionGranted();
            }
        } else {
            // Otherwise, a granted permission set goes straight to the picker. A missing one shows
            // the explanatory dialog, whose first action requests permissions and whose second
            // defers to the presenter with the same callback.
            if (EasyPermissions.hasPermissions(this, permissions)) {
                callback.permissionGranted();
            } else {
                // 申请相机和存储权限
                permissionApply.showPermissionDialog(getSupportFragmentManager(),
                        "修改此照片信息需要相机权限，裁剪文件写入读取权限",
                        view -> {
                            // The array built above serves only the hasPermissions checks; the
                            // request itself goes through
                            // permissionApply.applyFileAndCameraPermission.
                            permissionApply.applyFileAndCameraPermission(CertificationActivity.this.getThisContext(),
                                    new RequestCallback() {
                                        @Override
                                        public void onResult(boolean b, List<String> list, List<String> list1) {
                                            // PermissionX reports true here only when all
                                            // requested permissions were granted. Any refusal
                                            // leads to the toast and permissionDenied.
                                            if (b) {
                                                // 同意申请权限
                                                callback.permissionGranted();
                                            } else {
                                                Toast.makeText(CertificationActivity.this.getThisContext(), "您已拒绝相机权限和裁剪文件写入读取权限，无法修改照片信息", Toast.LENGTH_SHORT).show();
                                                callback.permissionDenied();
                                            }
                                        }
                                    });
                        },
                        view -> {
                            mPresenter.getPhotoPermission(callback);
                        });
            }
        }
    }

    /**
     * Checks the fields in a fixed order and toasts the first one that is empty. It fills submiter
     * as it goes, so on failure submiter keeps the values of the fields checked before. When both
     * company and companyId are set, the selected company's id is used.
     */
    private boolean checkDateCompelete() {
        if (company == null && companyId == null) {
            Config.Toast("请选择【运营中心】");
            return false;
        }
        if (company != null)
            submiter.setCompanyId(company.getScId());
        else if (companyId != null) {
            submiter.setCompanyId(companyId);
        }
        if (isOk(etCarNo.getText().toString()))
            submiter.setCarNo(etCarNo.getText().toString().trim());
        else {
            Config.Toast("请填写【车牌号】");
            return false;
        }
        if (isOk(etCarOwner.getText().toString()))
            submiter.setCarOwnerName(etCarOwner.getText().toString().trim());
        else {
            Config.Toast("请填写【车主姓名】");
            return false;
        }
        if (isOk(etDriverlicenseNo.getText().toString()))
            submiter.setIdentityNo(etDriverlicenseNo.getText().toString().trim());
        else {
            Config.Toast("请填写【驾驶证号】");
            return false;
        }
        if (isOk(etRealName.getText().toString()))
            submiter.setUserName(etRealName.getText().toString().trim());
        else {
            Config.Toast("请填写【真实姓名】");
            return false;
        }
        if (isOk(firstRecord.getText().toString()))
            submiter.setCarFirstCertifyDate(firstRecord.getText().toString().trim());
        else {
            Config.Toast("请填写【初次登记日期】");
            return false;
        }
        if (isOk(registDate.getText().toString()))
            submiter.setCarCertifyDate(registDate.getText().toString().trim());
        else {
            Config.Toast("请填写【初次注册日期】");
            return false;
        }
        if (isOk(carType.getText().toString()))
            submiter.setCarVersion(carType.getText().toString().trim());
        else {
            Config.Toast("请填写【车辆型号】");
            return false;
        }
        // Displacement is required even for electric cars. Choosing electric in the fuel menu
        // fills it with "0", which satisfies this check.
        if (isOk(carDisplacement.getText().toString()))
            submiter.setCarEngineDisplace(carDisplacement.getText().toString().trim());
        else {
            Config.Toast("请填写【发动机排量】");
            return false;
        }
        // The label is converted to its code, so "电动" becomes "5". A label outside
        // transtlateCartype's cases yields null, and that null is what the setter receives.
        if (isOk(carEnergyType.getText().toString()))
            submiter.setCarFuelType(transtlateCartype(carEnergyType.getText().toString().trim(), true));
        else {
            Config.Toast("请填写【车辆燃料类型】");
            return false;
        }
        if (isOk(carVinCode.getText().toString()))
            submiter.setCarVinNo(carVinCode.getText().toString().trim());
        else {
            Config.Toast("请填写【VIN码】");
            return false;
        }
        if (isOk(carColor.getText().toString()))
            submiter.setCarColor(carColor.getText().toString().trim());
        else {
            Config.Toast("请填写【车辆颜色】");
            return false;
        }
        // The plate color label is converted to its code the same way, so "黑色" becomes "3".
        if (isOk(carPlateColor.getText().toString()))
            submiter.setCarPlateColor(transtlatePlateColor(carPlateColor.getText().toString().trim(), true));
        else {
            Config.Toast("请填写【车牌颜色】");
            return false;
        }
        if (isOk(carEngineNum.getText().toString()))
            submiter.setCarEngineNo(carEngineNum.getText().toString().trim());
        else {
            Config.Toast("请填写【发动机号】");
            return false;
        }
        if (isOk(getLicenseDate.getText().toString()))
            submiter.setDriverLicenseDate(getLicenseDate.getText().toString().trim());
        else {
            Config.Toast("请填写【初次领取驾驶证日期】");
            return false;
        }
        if (isOk(licenseDateStart.getText().toString()))
            submiter.setDriverLicenseDateOn(licenseDateStart.getText().toString().trim());
        else {
            Config.Toast("请填写【驾驶证有效日期起】");
            return false;
        }
        if (isOk(licenseDateEnd.getText().toString()))
            submiter.setDriverLicenseDateOff(licenseDateEnd.getText().toString().trim());
        else {
            Config.Toast("请填写【驾驶证有效日期止】");
            return false;
        }
        if (isOk(driverAddress.getText().toString()))
            submiter.setDriverAddress(driverAddress.getText().toString().trim());
        else {
            Config.Toast("请填写【通讯地址】");
            return false;
        }
        return true;
    }

    /**
     * Only null and the empty string fail. Whitespace-only text passes, and callers then store it
     * trimmed, as an empty string.
     */
    private boolean isOk(String source) {
        return source != null && !source.equals("");
    }

    /**
     * Gives anonymous listeners and callbacks the activity itself, since a bare this would refer
     * to the inner object.
     */
    AppCompatActivity getThisContext() {
        return CertificationActivity.this;
    }

    /**
     * Writes the year followed by a two-digit month and day, with no separators. For picker values
     * (Y, 2, 9) the text is Y, then "03", then "09". checkDateCompelete later sends this text
     * unchanged.
     */
    private void setDate(int year, int month, int dayOfMonth, TextView textview) {
        textview.setText(year + formdate(month, true) + formdate(dayOfMonth, false));
    }

    /**
     * DatePicker months start at 0, so a month gets 1 added before padding; days are padded as
     * given. Values under 10 get a leading zero: month 8 becomes "09", and day 12 stays "12".
     */
    private String formdate(int month, Boolean ismonth) {
        String temp;
        if (ismonth) month += 1;
        if (month < 10) temp = "0" + month;
        else
            temp = month + "";
        return temp;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void setView(Certification userInfo, String companyId1) {
        if (companyId1 != null) {
            companyId = companyId1;
        }
        if (userInfo != null) {
            uploadResult.put("userHeadPic", userInfo.getDriverPic());
            uploadResult.put("positiveIdCard", userInfo.getPositiveIdCard());
            uploadResult.put("inverseIdCard", userInfo.getInverseIdCard());
            uploadResult.put("driverLicensePhoto", userInfo.getDriverLicensePhoto());
            uploadResult.put("carLicensePhoto", userInfo.getCarLicensePhoto());
            uploadResult.put("driverCarPhoto", userInfo.getDriverCarPhoto());
            if (userInfo.getDriverPic() != null) {
                imageLoader.loadImage(this, GlideImageConfig
                        .builder().
                                imageView(imAvatar).
                                url(userInfo.getDriverPic()).build());
            }
            if (userInfo.getPositiveIdCard() != null) {
                imageLoader.loadImage(this, GlideImageConfig
                        .builder().
                                imageView(imIdFacade).
                                url(userInfo.getPositiveIdCard())
                        .build());
            }
            if (userInfo.getInverseIdCard() != null) {
                imageLoader.loadImage(this, GlideImageConfig
                        .builder().
                                imageView(imIdObverse).
                                url(userInfo.getInverseIdCard())
                        .build());
            }
            if (userInfo.getDriverLicensePhoto() != null) {
                imageLoader.loadImage(this, GlideImageConfig
                        .builder().
                                imageView(imDriverLicenseFacade).
                                url(userInfo.getDriverLicensePhoto())
                        .build());
            }

            if (userInfo.getCarLicensePhoto() != null) {
                imageLoader.loadImage(this, GlideImageConfig
                        .builder().
                                imageView(imDriverLicenseObverse).
                                url(userInfo.getCarLicensePhoto())
                        .build());
            }
            if (userInfo.getDriverCarPhoto() != null)
                imageLoader.loadImage(this, GlideImageConfig
                        .builder().
                                imageView(peopleCar).
                                url(userInfo.getDriverCarPhoto())
                        .build());
            etCarNo.setText(userInfo.getCarNo());
            etCarOwner.setText(userInfo.getCarOwnerName());
            etDriverlicenseNo.setText(userInfo.getDriverIdentityNo());
            etRealName.setText(userInfo.getDriverName());
            tvTips.setVisibility(View.VISIBLE);
            firstRecord.setText(userInfo.getCarFirstCertifyDate());
            registDate.setText(userInfo.getCarCertifyDate());
            carType.setText(userInfo.getCarVersion());
            // A null fuel code skips translation, because switching on a null String throws
            // NullPointerException. An unknown code still shows empty text, because the translator
            // returns null.
            if (userInfo.getCarFuelType() != null) {
                carEnergyType.setText(transtlateCartype(userInfo.getCarFuelType(), false));
            } else {
                carEnergyType.setText("");
            }
            carDisplacement.setText(userInfo.getCarEngineDisplace());
            carVinCode.setText(userInfo.getCarVinNo());
            carColor.setText(userInfo.getCarColor());
            if (userInfo.getCarPlateColor() != null) {
                carPlateColor.setText(transtlatePlateColor(userInfo.getCarPlateColor().trim(), false));
            } else {
                carPlateColor.setText("");
            }
            carEngineNum.setText(userInfo.getCarEngineNo());
            getLicenseDate.setText(userInfo.getDriverLicenseDate());
            licenseDateStart.setText(userInfo.getDriverLicenseDateOn());
            licenseDateEnd.setText(userInfo.getDriverLicenseDateOff());
            driverAddress.setText(userInfo.getDriverAddress());
            // Check status drives the tip and the submit button. "0" and "2" change only the tip
            // text. "1" locks the form and schedules the jump to login. "3" shows the review
            // remark and enables submit.
            if ("0".equals(userInfo.getCheckStatus())) {
                tvTips.setText("未认证");
            }
            // 1待审核  2已通过 3拒绝
            if ("1".equals(userInfo.getCheckStatus())) {
                changeToWateCertificated();
            }
            if ("2".equals(userInfo.getCheckStatus())) {
                tvTips.setText("已认证");
            }
            if ("3".equals(userInfo.getCheckStatus())) {
                tvTips.setText("未通过原因：" + userInfo.getCheckRemark());

                btnSubmit.setEnabled(true);
            }
        } else {
            // With no stored record the form stays editable and submit is enabled.
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Two-way lookup between fuel-type labels and codes: true maps label to code, and false maps
     * code to label. Any other input returns null. var must be non-null, because a switch on a
     * null String throws NullPointerException.
     */
    public String transtlateCartype(String var, Boolean aboolean) {
        // 1汽油 2柴油 3天然气 4液化气 5电动 6其他
        if (aboolean) {
            switch (var) {
                case "汽油":
                    return "1";
                case "柴油":
                    return "2";
                case "天然气":
                    return "3";
                case "液化气":
                    return "4";
                case "其他":
                    return "6";
                case "电动":
                    return "5";
            }
        } else {
            switch (var) {
                case "1":
                    return "汽油";
                case "2":
                    return "柴油";
                case "3":
                    return "天然气";
                case "4":
                    return "液化气";
                case "5":
                    return "电动";
                case "6":
                    return "其他";
            }
        }
        return null;

    }

    /**
     * Same scheme and same null rule for plate colors. The labels must stay in step with the
     * plate_color menu handler, and the codes with the values setView receives.
     */
    public String transtlatePlateColor(String var, Boolean aboolean) {
        // 1蓝色 2黄色 3黑色 4白色 5绿色 6其他
        if (aboolean) {
            switch (var) {
                case "蓝色":
                    return "1";
                case "黄色":
                    return "2";
                case "黑色":
                    return "3";
                case "白色":
                    return "4";
                case "绿色":
                    return "5";
                case "其他":
                    return "6";
            }
        } else {
            switch (var) {
                case "1":
                    return "蓝色";
                case "2":
                    return "黄色";
                case "3":
                    return "黑色";
                case "4":
                    return "白色";
                case "5":
                    return "绿色";
                case "6":
                    return "其他";
            }
        }
        return null;

    }

    /**
     * Company chosen through setSelectCompany. The submit branch copies it into company, so it
     * decides which operations center id is submitted.
     */
    private Company selectedCompany;

    /**
     * Public pass-through to mPresenter.getCompanyLineList.
     */
    public void getCompanyLineList(String companyId) {
        mPresenter.getCompanyLineList(companyId);
    }

    /**
     * Puts the screen into a read-only state. Text inputs, date and menu fields, radio buttons and
     * the center selector are disabled, submit is hidden, and editable is cleared so photo taps
     * stop. setView uses it for status "1", and setViewChange uses it after a successful submit.
     */
    private void changeToWateCertificated() {
        tvTips.setText(constants.attestating);
        llSelectOperationsCenter.setEnabled(false);
        tvCom.setEnabled(false);
        etRealName.setEnabled(false);
        etCarNo.setEnabled(false);
        etCarOwner.setEnabled(false);
        etDriverlicenseNo.setEnabled(false);
        btnSubmit.setEnabled(false);
        btnSubmit.setVisibility(View.GONE);
        rgCarType.setEnabled(false);
        editable = false;
        rgCarType.setEnabled(false);
        rbACar.setEnabled(false);
        rbBCar.setEnabled(false);
        rbBussinessCar.setEnabled(false);
        firstRecord.setEnabled(false);
        registDate.setEnabled(false);
        carType.setEnabled(false);
        carEnergyType.setEnabled(false);
        carDisplacement.setEnabled(false);
        carVinCode.setEnabled(false);
        carColor.setEnabled(false);
        carPlateColor.setEnabled(false);
        carEngineNum.setEnabled(false);
        getLicenseDate.setEnabled(false);
        licenseDateStart.setEnabled(false);
        licenseDateEnd.setEnabled(false);
        driverAddress.setEnabled(false);
        // 稍后跳转登录页面
        Runnable runnableJump = new Runnable() {
            @Override
            public void run() {
                launchActivity(new Intent(getThisContext(),
                        LoginActivity.class));
                finish();
            }
        };
        // After 3000 ms on the main thread, the login screen is started and this activity
        // finishes.
        new Handler(Looper.getMainLooper()).postDelayed(runnableJump, 3000);

    }

    @Override
    public void showCompanyList(List<Company> companyList) {
        // Stored even when empty, replacing any earlier list, so showCentersView passes on the
        // latest delivery.
        companieList = companyList;
        if (MethodUtil.isEmpty(companyList)) {
            showMessage("暂无运营中心列表");
        } else {
            List<TieBean> tieBeanList = new ArrayList<>();
            List<BuildBean> buildBeanList = new ArrayList<>();
            for (Company com : companyList
            ) {
                tieBeanList.add(new TieBean(com.getScName()));
            }

        }
    }

    @Override
    public void setCompanyText(String msg) {
        tvCom.setText(msg);
    }

    @Override
    public void uploadOk(Map<String, String> map) {
        // Merges each returned entry into uploadResult, replacing any earlier value under the same
        // key, such as a URL seeded by setView.
        for (String key :
                map.keySet()) {
            uploadResult.put(key, map.get(key));
        }
    }

    @Override
    public void showLoading() {
        // Creates a new HUD on every call and keeps only the latest one in hud.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
    }

    @Override
    public void hideLoading() {
        // Expects showLoading to have run first, since hud is null until then.
        hud.dismiss();
    }

    @Override
    public void setViewChange() {
        // Toasts, then reuses the status-"1" lock, which also schedules the move to login.
        Config.Toast("提交成功，请重新登录");
        changeToWateCertificated();
    }


    BuildBean dialogbuilder;

    @Override
    public void showCentersView() {
        // Shows the center picker with the framework fragment manager under a tag, handing it
        // companieList, which is null until showCompanyList has run.
        CenterFragement centerFragement = CenterFragement.newInstance();
        centerFragement.setCentList(companieList);
        centerFragement.show(getFragmentManager(),"centerFragement");
    }
    /**
     * Stores the chosen center for the submit branch, which is the only reader of selectedCompany
     * on this screen.
     */
    public void setSelectCompany(Company company){
        selectedCompany = company;
    }
}
