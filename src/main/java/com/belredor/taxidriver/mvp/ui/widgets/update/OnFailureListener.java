/*
 * A single callback that receives the UpdateError when an update step fails.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

public interface OnFailureListener {
    void onFailure(UpdateError error);
}
