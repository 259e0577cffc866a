/*
 * Holds five values on a BaseBean subclass behind plain getters and setters, which store whatever
 * is passed without validation.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class AboutBean extends BaseBean {

    /**
     * Kept as a String rather than a boolean, so callers must compare its text themselves.
     */
    private String isForced;
    private String verUpdateContent;
    private String verUrl;
    /**
     * The only numeric field; an int that reads 0 until set, while versionName holds a separate
     * text value.
     */
    private int versionCode;
    private String versionName;

    public String getIsForced() {
        return isForced;
    }

    public void setIsForced(String isForced) {
        this.isForced = isForced;
    }

    public String getVerUpdateContent() {
        return verUpdateContent;
    }

    public void setVerUpdateContent(String verUpdateContent) {
        this.verUpdateContent = verUpdateContent;
    }

    public String getVerUrl() {
        return verUrl;
    }

    public void setVerUrl(String verUrl) {
        this.verUrl = verUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
