package com.belredor.taxidriver.mvp.ui.widgets.update;

/**
 * 版本检查结果（由 IUpdateParser 填写）
 */
public class UpdateInfo {
    /** 是否有新版本 */
    public boolean hasUpdate;
    /** 是否静默 */
    public boolean isSilent;
    /** 是否强制更新 */
    public boolean isForce;
    /** 是否可忽略该版本 */
    public boolean isIgnorable;

    public int versionCode;
    public String versionName;
    public String updateContent;

    /** 安装包地址、md5 与大小 */
    public String url;
    public String md5;
    public long size;
}
