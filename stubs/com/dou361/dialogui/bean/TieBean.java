// Stands in for DialogUI's TieBean (com.dou361.dialogui): one row title of a sheet list.
package com.dou361.dialogui.bean;

public class TieBean {

    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
