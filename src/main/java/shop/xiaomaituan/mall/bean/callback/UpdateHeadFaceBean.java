/*
 * Carries one address string, headURL, behind a plain getter and setter with no checks.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class UpdateHeadFaceBean extends BaseBean {

    private String headURL;

    public String getHeadURL() {
        return headURL;
    }

    public void setHeadURL(String headURL) {
        this.headURL = headURL;
    }
}
