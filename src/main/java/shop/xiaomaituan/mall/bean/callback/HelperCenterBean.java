/*
 * Holds one help-center URL string, read and written through a plain getter and setter on a
 * BaseBean subclass.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class HelperCenterBean extends BaseBean {
    /**
     * Null until the setter runs; the setter stores any value, including null, without checking
     * it.
     */
    private String helpCenterUrl;

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    public void setHelpCenterUrl(String helpCenterUrl) {
        this.helpCenterUrl = helpCenterUrl;
    }
}
