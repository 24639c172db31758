/*
 * Drives a driver certification screen. It asks for storage and then camera permission before
 * photos are taken, uploads each chosen image and reports its remote url, validates the form
 * fields and required photos, and submits the form. It also loads the existing certification, the
 * company list and a group's city lines. Network calls share one pipeline: work on the io
 * scheduler, retry on error, deliver on the main thread, bind to the view, and send failures to
 * the RxErrorHandler. getVerify sets companyId, getCompanyList fills companies once, and
 * getCompanyStr looks names up in that list.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.CertificationContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Certification;
import com.belredor.taxidriver.mvp.model.entity.CertificationResult;
import com.belredor.taxidriver.mvp.model.entity.CityLines;
import com.belredor.taxidriver.mvp.model.entity.Company;
import com.belredor.taxidriver.mvp.model.entity.CompanyList;
import com.belredor.taxidriver.mvp.model.entity.UploadJson;
import com.belredor.taxidriver.mvp.ui.activity.CertificationActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@ActivityScope
public class CertificationPresenter extends BasePresenter<CertificationContract.Model, CertificationContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Cache of companies filled by getCompanyList; once it is non-empty, later calls reuse it and
     * make no request.
     */
    List<Company> companies = new ArrayList<>();
    /**
     * Company id from the certification last returned by getVerify; it is empty until then and
     * keeps its previous value when the certification is null.
     */
    private String companyId = "";

    @Inject
    public CertificationPresenter(CertificationContract.Model model, CertificationContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Storage permission is requested first, and only its success chains to the camera request, so
     * the callback fires only after both permissions are granted.
     */
    public void getPhotoPermission(CertificationActivity.IPhotoCallback iPhotoCallback) {
        PermissionUtil.externalStorage(() -> getCameraPermission(iPhotoCallback), mRootView.getRxPermissions(), mRootView, mErrorHandler);
    }

    /**
     * Can be called alone to request only the camera; once it is granted, the view's callback
     * runs.
     */
    public void getCameraPermission(CertificationActivity.IPhotoCallback iPhotoCallback) {
        PermissionUtil.launchCamera(() -> iPhotoCallback.permissionGranted(), mRootView.getRxPermissions(), mRootView, mErrorHandler);
    }

    /**
     * Drops the injected references after the base class has done its own teardown, so this
     * presenter no longer holds the handler, manager, loader or application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Holds the last single-entry map sent to the view; each successful upload replaces it rather
     * than adding to it.
     */
    Map<String, String> remoteUrl = new HashMap<>();

    // Uploads each image separately and reports its remote url under the same key
    public void uploadImg(Map<String, String> map) {
        // An empty map starts no request, so the view gets no uploadOk call.
        if (map.size() <= 0) return;
        for (String key : map.keySet()) {
            // One request per key, each retried up to three times two seconds apart. The key is
            // captured per subscriber, so two images produce two separate uploadOk calls, each
            // with one key and its url, in whatever order the responses arrive.
            mModel.uploadFile(map.get(key))
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> {
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<UploadJson>(mErrorHandler) {
                        @Override
                        public void onNext(UploadJson baseJson) {
                            UiUtils.SnackbarText(baseJson.getMsg());
                            // Upload success is code "1", while the other calls here treat "0" as
                            // success. The server message is shown whatever the code.
                            if (baseJson.getCode().equals("1")) {
                                remoteUrl = new HashMap<>();
                                remoteUrl.put(key, baseJson.getImgUrl());
                                mRootView.uploadOk(remoteUrl);
                            }
                        }
                    });
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, showing one message and
     * returning false.
     */
    public boolean checkInfoWithoutPic(String modul, String carNo, String mobilePhone, String driLicense, String trueName, String salary, String groupName) {
        if (MethodUtil.isEmpty(modul)) {
            mRootView.showMessage("请选择车型");
            return false;
        } else if (MethodUtil.isEmpty(carNo)) {
            mRootView.showMessage("请输入车牌号");
            return false;
        } else if (MethodUtil.isEmpty(mobilePhone)) {
            mRootView.showMessage("请输入车主姓名");
            return false;
        } else if (MethodUtil.isEmpty(driLicense)) {
            mRootView.showMessage("请输入驾驶证号");
            return false;
        }
        // The driving licence number must be exactly 18 characters; for example, a filled value of
        // 17 or 19 characters fails here.
        if (!MethodUtil.isEmpty(driLicense) && driLicense.length() != 18) {
            mRootView.showMessage("请输入正确位数驾驶证号");
            return false;
        }
        if (MethodUtil.isEmpty(trueName)) {
            mRootView.showMessage("请输入真实姓名");
            return false;
        } else if (MethodUtil.isEmpty(groupName)) {
            mRootView.showMessage("请选择运营中心");
            return false;
        }
        return true;
    }

    /**
     * Requires all six photo keys, checking only that each key is present and not its path. The
     * first missing key decides which message is shown.
     */
    public boolean checkPic(Map<String, String> map) {
        if (!map.containsKey("userHeadPic")) {
            mRootView.showMessage("请重新选择头像");
            return false;
        } else if (!map.containsKey("positiveIdCard")) {
            mRootView.showMessage("请重新选择身份证正面");
            return false;
        } else if (!map.containsKey("inverseIdCard")) {
            mRootView.showMessage("请重新选择身份证反面");
            return false;
        } else if (!map.containsKey("driverLicensePhoto")) {
            mRootView.showMessage("请重新选择驾驶证正面");
            return false;
        } else if (!map.containsKey("carLicensePhoto")) {
            mRootView.showMessage("请重新选择行驶证正面");
            return false;
        } else if (!map.containsKey("driverCarPhoto")) {
            mRootView.showMessage("请重新选择人车合影");
            return false;
        }
        return true;
    }

    /**
     * Silent variant that prompts no one; it tests the same keys in the same order as checkPic up
     * to carLicensePhoto and returns false at the first one missing.
     */
    public boolean checkPicWithOutMsg(Map<String, String> map) {
        if (!map.containsKey("userHeadPic")) {
            return false;
        } else if (!map.containsKey("positiveIdCard")) {
            return false;
        } else if (!map.containsKey("inverseIdCard")) {
            return false;
        } else if (!map.containsKey("driverLicensePhoto")) {
            return false;
        } else if (!map.containsKey("carLicensePhoto")) {
            return false;
        }
        return true;
    }


    /**
     * The map goes to the model as it is. On code "0" the view switches state through
     * setViewChange; otherwise only the server message appears.
     */
    public void submit(Map<String, String> map) {
        mModel.submit(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        UiUtils.SnackbarText(baseJson.getMsg());
                        if (baseJson.getCode().equals("0")) {
                            mRootView.setViewChange();
                        }
                    }
                });
    }

    public void getVerify() {
        // The model may return null here, in which case no request is made.
        Observable<BaseJson<CertificationResult>> observable = mModel.getCer();
        if (observable == null) return;
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CertificationResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CertificationResult> baseJson) {
                        // Called before companyId is updated below. With a cached list,
                        // getCompanyList reads the old companyId at once. A fresh load reads it in
                        // its own later onNext on the main thread, after this one has set it.
                        getCompanyList();
                        UiUtils.SnackbarText(baseJson.getMsg());
                        if (baseJson.getCode().equals("0")) {
                            Certification certification = baseJson.getData().getDriverCheckDetail();
                            // A null certification leaves companyId unchanged, and setView still
                            // receives the null together with that id.
                            if (certification != null) {
                                companyId = certification.getCompanyId();
                            }
                            mRootView.setView(certification, companyId);
                        }
                    }
                });
    }

    public void getCompanyList() {
        // Cached path with no request: when an id is known, the view first gets the matching
        // company name and then the list.
        if (!MethodUtil.isEmpty(companies)) {
            if (MethodUtil.isEmpty(companyId)) {
                mRootView.showCompanyList(companies);
            } else {
                mRootView.setCompanyText(getCompanyStr(companyId));
                mRootView.showCompanyList(companies);
            }
            return;
        } else {
            // Reached only while the list is empty, so this resets it before addAll refills it.
            companies.clear();
        }
        mModel.loadCompanyList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CompanyList>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<CompanyList> baseJson) {
                        UiUtils.SnackbarText(baseJson.getMsg());
                        if (baseJson.getCode().equals("0")) {
                            // Appends the server list to the cache, which later calls then serve
                            // without a request.
                            companies.addAll(baseJson.getData().getCompanyList());
                            if (MethodUtil.isEmpty(companyId)) {
                                mRootView.showCompanyList(companies);
                            } else {
                                mRootView.setCompanyText(getCompanyStr(companyId));
                                mRootView.showCompanyList(companies);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the city lines of one group and publishes them on EventBus rather than calling the
     * view. A loading indicator is shown for the duration, and only one retry is made.
     */
    public void getCompanyLineList(String groupId) {
        Log.e(TAG, "getCompanyLineList: " + groupId);
        ((CertificationContract.Model) mModel).getCompanyLineList(groupId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson baseJson) {
                        // The untyped data is serialised to text with fastjson and read with
                        // org.json to pull out the lineInfoList field as a string, which fastjson
                        // then parses into CityLines objects.
                        String str = JSON.toJSONString(baseJson.getData());
                        List<CityLines> list;
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            str = jsonObject.getString("lineInfoList");
                            list = JSONArray.parseArray(str, CityLines.class);
                            // Hand the parsed lines to subscribers of this tag
                            EventBus.getDefault().post(list, "CertificationPresenter_cityLinesList");
                        } catch (JSONException e) {
                            // A missing lineInfoList throws here; the trace is printed and nothing
                            // is posted, so subscribers get no list.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Linear search by scId that returns the first matching scName, or an empty string when the
     * list is empty or nothing matches.
     */
    private String getCompanyStr(String id) {
        if (!MethodUtil.isEmpty(companies)) {
            for (Company c : companies) {
                if (id.equals(c.getScId())) {
                    return c.getScName();
                }
            }
        }
        return "";
    }
}
