/*
 * Holds price data for one product: original, coupon and discount prices, coupon time, share and
 * standard money, and an activity flag. All seven fields are Strings with direct accessors, so
 * nothing is parsed or computed. Unset fields stay null.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 淘宝商品详情(按淘宝id)
 */
public class TaobaoProductDetailBean extends BaseBean {

    private String couponPrice;
    private String couponTime;
    private String discountPrice;
    /**
     * isProductActivity is a flag kept as text, so a check must compare the exact string and treat
     * null as unset.
     */
    private String isProductActivity;
    private String originalPrice;
    /**
     * shareMoney and standardMoney are separate amounts; this class neither relates them nor
     * chooses between them.
     */
    private String shareMoney;
    private String standardMoney;

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getIsProductActivity() {
        return isProductActivity;
    }

    public void setIsProductActivity(String isProductActivity) {
        this.isProductActivity = isProductActivity;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public String getStandardMoney() {
        return standardMoney;
    }

    public void setStandardMoney(String standardMoney) {
        this.standardMoney = standardMoney;
    }
}
