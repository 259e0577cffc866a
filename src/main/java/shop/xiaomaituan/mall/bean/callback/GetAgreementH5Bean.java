/*
 * Wraps a single agreementUrl string on a BaseBean subclass; it stays null until the setter stores
 * a value.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class GetAgreementH5Bean extends BaseBean {

    private String agreementUrl;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }
}
