/*
 * Pairs two URL strings, couponUrl and schemeURL, on a BaseBean subclass; each starts null, and
 * the setters store values unchecked.
 */
package shop.xiaomaituan.mall.bean;

import shop.xiaomaituan.mall.base.BaseBean;

public class TbCouponBean extends BaseBean {
    private String couponUrl;
    private String schemeURL;

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getSchemeURL() {
        return schemeURL;
    }

    public void setSchemeURL(String schemeURL) {
        this.schemeURL = schemeURL;
    }
}
