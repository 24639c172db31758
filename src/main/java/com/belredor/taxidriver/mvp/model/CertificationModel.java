/*
 * Model for the certification screen: it compresses and uploads a certificate photo, submits and
 * reads certification details, and loads company and company-line lists. All calls go through
 * AllService obtained from the repository manager. Calls other than the upload send an action name
 * and the logged-in user's auth id taken from SudiApplication.getResult().
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.BitmapUtils;
import com.belredor.taxidriver.mvp.contract.CertificationContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CertificationResult;
import com.belredor.taxidriver.mvp.model.entity.CompanyList;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.UploadJson;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class CertificationModel extends BaseModel implements CertificationContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CertificationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The file itself is never read: only its name is used for the part, and the pixels come from
     * decoding the path with 500 and 500 passed as bounds.
     */
    @Override
    public Observable<UploadJson> uploadFile(String certificationImagePath) {
        File file = new File(certificationImagePath);
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFd(certificationImagePath, 500, 500);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Re-encodes the image as JPEG at quality 50 into memory, so the upload size depends on
        // the decoded bitmap, not on the original file size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] bytes = stream.toByteArray();

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestFile);

        // A second text part carrying a fixed description travels with the image in the same
        // multipart request.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "图片");

        return mRepositoryManager.obtainRetrofitService(AllService.class).singleUploadImage(description, part);
    }

    /**
     * The caller supplies all form fields in body; the user id is read here and needs a non-null
     * login result.
     */
    @Override
    public Observable<BaseJson> submit(Map<String, String> body) {
        LoginResult loginResult = SudiApplication.getResult();
        return mRepositoryManager.obtainRetrofitService(AllService.class).submitCheckDetail("submit_checkDetail", loginResult.getAuthUserId(), body);
    }

    /**
     * Returns null rather than an Observable when no login result exists, so callers must check
     * before subscribing.
     */
    @Override
    public Observable<BaseJson<CertificationResult>> getCer() {
        if(SudiApplication.getResult() == null){
            return null;
        }
        LoginResult loginResult = SudiApplication.getResult();
        return mRepositoryManager.obtainRetrofitService(AllService.class).getCheckDetail("get_checkDetail", loginResult.getAuthUserId());
    }

    /**
     * Like submit, this reads the auth id directly and needs a login result to be set.
     */
    @Override
    public Observable<BaseJson<CompanyList>> loadCompanyList() {
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getCompanyList("get_companyList", SudiApplication.getResult().getAuthUserId());
    }

    @Override
    public Observable<BaseJson> getCompanyLineList(String companyId) {
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getCompanyLineList("get_companyLineList", SudiApplication.getResult().getAuthUserId(), companyId);
    }
}
