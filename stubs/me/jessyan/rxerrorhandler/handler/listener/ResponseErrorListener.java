// Stand-in for rxerrorhandler (me.jessyan) ResponseErrorListener: told of every request error.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
