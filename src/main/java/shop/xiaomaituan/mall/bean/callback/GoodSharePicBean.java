/*
 * Carries one list of product picture strings; the getter returns the same list the setter was
 * given, and it stays null until set.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 分享图
 */
public class GoodSharePicBean extends BaseBean {

    private List<String> productPics;

    public List<String> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<String> productPics) {
        this.productPics = productPics;
    }
}
