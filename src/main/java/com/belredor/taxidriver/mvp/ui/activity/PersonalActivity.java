/*
 * Shows and edits the signed-in driver's profile, which is cached on the device under one key.
 * initData reads that profile, fills the views and loads the avatar as a circle. Tapping the
 * avatar row checks camera and storage permissions and opens a one-photo picker; onActivityResult
 * stores the picked local path in userInfo and shows it. On submit, the picture is first uploaded
 * through the presenter if it is a local file, and uploadSuccess then sends the picture, name and
 * gender to submit. updateInfoSuccess writes the returned values back to the cache and closes the
 * screen.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.GlideCircleTransform;
import com.belredor.taxidriver.app.utils.PermissionsUtil;
import com.belredor.taxidriver.di.component.DaggerPersonalComponent;
import com.belredor.taxidriver.di.module.PersonalModule;
import com.belredor.taxidriver.mvp.contract.PersonalContract;
import com.belredor.taxidriver.mvp.model.entity.UserInfo;
import com.belredor.taxidriver.mvp.presenter.PersonalPresenter;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPickUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonalActivity extends BaseActivity<PersonalPresenter> implements PersonalContract.View, PermissionsUtil.IPermissionsCallback {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.im_avatar)
    ImageView imAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_identity_num)
    TextView tvIdentityNum;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_rigist_date)
    TextView tvRigistDate;
    @BindView(R.id.tv_fuel_type)
    TextView tvFuelType;
    @BindView(R.id.tv_certificate_no)
    TextView tvCertificateNo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * Taken from the AppComponent in setupActivityComponent, so it is set before initData and
     * onActivityResult use it.
     */
    ImageLoader imageLoader;
    /**
     * Working copy of the cached profile shared by the whole screen: loaded in initData, its
     * picture path is replaced by a pick, read again on submit, and saved back only after the
     * server accepts the update.
     */
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        imageLoader = appComponent.imageLoader();
        DaggerPersonalComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .personalModule(new PersonalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personal;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the picker library, which calls the handler below for its pick
        // outcomes.
        PhotoPickUtils.onActivityResult(requestCode, resultCode, data, new PhotoPickUtils.PickHandler() {
            @Override
            public void onPickSuccess(ArrayList<String> photos, int code) {
                // The picker is started with a photo count of 1, so only the first path is used.
                String filePath = photos.get(0);
                // Request code 0 is the one passed to start in onPermissionsGranted.
                if (code == 0) {
                    // Stores a local file path; onViewClicked later sees that it is a file and
                    // uploads it before submitting.
                    userInfo.setDriverPic(filePath);
                    imageLoader.loadImage(PersonalActivity.this, GlideImageConfig.builder().imageView(imAvatar).url(filePath).transformation(new GlideCircleTransform(PersonalActivity.this)).build());
                }
            }

            @Override
            public void onPreviewBack(ArrayList<String> photos, int code) {

            }

            @Override
            public void onPickCancle(int code) {

            }

            @Override
            public void onPickFail(String error, int code) {

            }
        });
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("个人中心");
        // Reads the profile cached under the same key that updateInfoSuccess writes; checkNotNull
        // stops the screen at once if nothing was cached.
        userInfo = DataHelper.getDeviceData(this, "SF_KEY_USER_INFOMATION");
        Preconditions.checkNotNull(userInfo);
        etName.setText(userInfo.getDriverName());
        // Gender is coded "0" for man and "1" for woman, the same coding uploadSuccess sends back;
        // any other value leaves both buttons unchecked.
        rbMan.setChecked("0".equals(userInfo.getDriverGender()));
        rbWomen.setChecked("1".equals(userInfo.getDriverGender()));
        imageLoader.loadImage(this, GlideImageConfig.builder().imageView(imAvatar).url(userInfo.getDriverPic()).transformation(new GlideCircleTransform(this)).build());
        tvPhone.setText(userInfo.getDriverPhone());
        tvIdentityNum.setText(userInfo.getIdCard());
        tvCarNum.setText(userInfo.getCarNo());
        tvRigistDate.setText(userInfo.getCertifyDate());
        String fuelType = userInfo.getFuelType();
        tvFuelType.setText(getFuelType());
        tvCertificateNo.setText(userInfo.getCertificateNo());
    }

    /**
     * Maps the stored fuel-type code to its display label: "1" to "5" and "9" each have a label
     * and a null code gives an empty string. Any other code matches no case, so the initial null
     * is returned.
     */
    private String getFuelType(){
        String type = null;
        if(userInfo.getFuelType()==null){
            return "";
        }
        switch (userInfo.getFuelType()){
            case "1":
                type = "汽油";
                break;
            case "2":
                type = "柴油";
                break;
            case "3":
                type = "天然气";
                break;
            case "4":
                type = "液化气";
                break;
            case "5":
                type = "电动";
                break;
            case "9":
                type = "其他";
                break;
        }
        return type;
    }


    @Override
    public void showMessage(@NonNull String message) {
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * True only when all three permissions the photo picker needs are granted.
     */
    private boolean hasAllPermission() {
        return EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        );
    }


    /**
     * Handles both the avatar row and the submit button; any view other than the avatar row is
     * treated as submit.
     */
    @OnClick({R.id.ll_avatar, R.id.btn_submit})
    public void onViewClicked(View view) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (view.getId() == R.id.ll_avatar) {
            // If the permissions are already granted, the system request is skipped and the picker
            // opens at once. Otherwise EasyPermissions asks with request code 0, and the answer
            // arrives in onRequestPermissionsResult.
            if (hasAllPermission()) onPermissionsGranted(0, perms); else EasyPermissions.requestPermissions(this, "更换头像需要相机和存储权限", 0, perms);
        } else if (userInfo.getDriverPic() != null && new java.io.File(userInfo.getDriverPic()).isFile()) {
            mPresenter.uploadImg(userInfo.getDriverPic()); // a newly picked photo is uploaded first
        } else {
            uploadSuccess(userInfo.getDriverPic());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks all three permissions again instead of reading grantResults, so a partial grant
        // goes to onPermissionsDenied.
        if (hasAllPermission()) onPermissionsGranted(requestCode, permissions); else onPermissionsDenied(requestCode, permissions);
    }

    /**
     * Reached both after a successful upload and directly from onViewClicked; url is the picture
     * value to store on the server.
     */
    @Override
    public void uploadSuccess(String url) {
        // Gender is sent as "0" when the man button is checked and "1" otherwise, including when
        // neither is checked.
        mPresenter.submit(url, etName.getText().toString(), rbMan.isChecked() ? "0" : "1");
    }

    @Override
    public void updateInfoSuccess(String avatar, String sex, String name) {
        userInfo.setDriverPic(avatar);
        userInfo.setDriverName(name);
        userInfo.setDriverGender(sex);
        DataHelper.saveDeviceData(this, "SF_KEY_USER_INFOMATION", userInfo);
        Config.Toast("保存成功");
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, String... perms) {
        // Opens the picker for one photo, with a camera entry and no preview; request code 0
        // matches the check in onActivityResult.
        PhotoPickUtils.startPick()
                .setPhotoCount(1)
                .setPreviewEnabled(false)
                .setShowCamera(true)
                .start(this, 0);
    }

    @Override
    public void onPermissionsDenied(int requestCode, String... perms) {
        Config.Toast("权限被拒绝");
    }
}
