/*
 * Stores two independent address strings, androidNoSingleUrl and iosNoSingleUrl, behind plain
 * getters and setters; either may be null if unset, and neither is derived from the other.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class SingleUrlBean extends BaseBean {

    private String androidNoSingleUrl;
    private String iosNoSingleUrl;

    public String getAndroidNoSingleUrl() {
        return androidNoSingleUrl;
    }

    public void setAndroidNoSingleUrl(String androidNoSingleUrl) {
        this.androidNoSingleUrl = androidNoSingleUrl;
    }

    public String getIosNoSingleUrl() {
        return iosNoSingleUrl;
    }

    public void setIosNoSingleUrl(String iosNoSingleUrl) {
        this.iosNoSingleUrl = iosNoSingleUrl;
    }
}
