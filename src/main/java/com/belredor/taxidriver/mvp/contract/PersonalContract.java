/*
 * Pairs a Model that uploads a file by path and submits photo, name and phone with a View told of
 * the upload URL and the updated name, company and phone.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.UploadJson;

import io.reactivex.Observable;

public interface PersonalContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    void uploadSuccess(String url);

    /**
     * submit has no company argument.
     */
    void updateInfoSuccess(String name, String company, String phone);
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    Observable<BaseJson>submit(String photo,String name,String phone);

    Observable<UploadJson> uploadFile(String uploadFilePath);

  }
}
