// Stands in for Tencent search's HttpResponseListener (com.tencent.lbssearch): answer or failure of one search.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {

    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
