/*
 * Receives an update check's result: the raw info string, or an error.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

public interface ICheckAgent {
    void setInfo(String info);

    void setError(UpdateError error);
}
