/*
 * Handle given to a prompter: read the info, then update or ignore.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

public interface IUpdateAgent {
    UpdateInfo getInfo();

    void update();

    void ignore();
}
