/*
 * Generic callback that delivers a decoded result, an I/O failure or a coded error.
 */
package com.belredor.taxidriver.mvp.model.api;

import java.io.IOException;

public interface ApiCallback<T> {
    public void onSuccess(T model);

    public void onFailure(IOException exception);

    public void onError(int code, String msg);
}
