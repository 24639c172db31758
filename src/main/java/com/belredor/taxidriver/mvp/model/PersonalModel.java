/*
 * Profile-screen model that turns presenter calls into AllService requests through the repository
 * manager. submit sends the edited picture, sex and name together with the driver id from
 * SudiApplication's stored result. uploadFile does its decoding and compression when it is called,
 * on the caller's thread, and only the returned upload request waits for a subscriber.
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
import com.belredor.taxidriver.mvp.contract.PersonalContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.UploadJson;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class PersonalModel extends BaseModel implements PersonalContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PersonalModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * PersonalPresenter passes (portraitImg, sex, userName): head picture, sex and name of updateUser.
     */
    @Override
    public Observable<BaseJson> submit(String photo, String sex, String name) {
        // The driver id is read when this method runs, so a logged-in result must already be
        // stored in SudiApplication.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .updateUser("updateUser", SudiApplication.getResult().getAuthUserId(), photo, sex, name);
    }

    /**
     * Same upload as CertificationModel.uploadFile: a JPEG copy under the form field "img".
     */
    @Override
    public Observable<UploadJson> uploadFile(String uploadFilePath) {
        File file = new File(uploadFilePath);
        // The 500 by 500 target samples a large photo down before it is held in memory as a
        // bitmap.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFd(uploadFilePath, 500, 500);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 50 of 100 shrinks the body further; the upload sends these in-memory bytes, not
        // the file on disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), stream.toByteArray());
        // The part carries the original file's name even though its content is the re-encoded
        // JPEG.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        // A second text part travels beside the image as its description.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "图片");
        return mRepositoryManager.obtainRetrofitService(AllService.class).singleUploadImage(description, part);
    }
}
