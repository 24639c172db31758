/*
 * Callback that receives a fastjson object, an error message, or a logged-out signal.
 */
package com.belredor.taxidriver.mvp.model.api;

import com.alibaba.fastjson.JSONObject;

public interface MyHttpCallBack {
    public void onSuccess(JSONObject jsonObject);

    public void onError(String errorMessage);

    public void isOutLogin();

}
