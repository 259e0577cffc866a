/*
 * Carries one image-code URL as text, with a plain getter and setter. The value is null until set.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class ImageCodeBean extends BaseBean {

    /**
     * imgCodeUrl : 二维码链接
     */

    private String imgCodeUrl;

    public String getImgCodeUrl() {
        return imgCodeUrl;
    }

    public void setImgCodeUrl(String imgCodeUrl) {
        this.imgCodeUrl = imgCodeUrl;
    }
}
