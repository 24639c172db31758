// Stands in for DialogUI's BuildBean (com.dou361.dialogui): holds the built dialog until show().
package com.dou361.dialogui.bean;

import android.app.Dialog;

public class BuildBean {

    private final Dialog dialog;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    public BuildBean show() {
        dialog.show();
        return this;
    }
}
