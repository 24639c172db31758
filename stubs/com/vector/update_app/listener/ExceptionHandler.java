// Stands in for update_app's ExceptionHandler (com.vector.update_app): receives errors of the update check.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
