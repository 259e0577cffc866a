/*
 * Describes one product with sixteen fields on a BaseBean subclass, fourteen of them strings, each
 * reached through its own getter and setter. The accessors are declared in a different order from
 * the fields, and none validates or converts its input.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class CopyTxtDetailBean extends BaseBean {

    private String productId;
    /**
     * One of two int fields, with isCollected; both read 0 until set, so a 0 cannot be told apart
     * from a value never received.
     */
    private int type;
    private String title;
    /**
     * The three prices are Strings, so any comparison needs parsing first: compared as text, "99"
     * sorts after "100". The bean does no arithmetic and keeps discountPrice independent of the
     * other two.
     */
    private String originalPrice;
    private String couponPrice;
    private String discountPrice;
    private String productDescribe;
    private String picUrl;
    /**
     * isProductActivity and isPast are Strings while isCollected is an int, so the first two are
     * checked by text comparison and the last numerically.
     */
    private String isProductActivity;
    private String standardMoney;
    /**
     * soldCount is a String as well, so counts cannot be summed or compared numerically without
     * parsing.
     */
    private String soldCount;
    private String shareMoney;
    private int isCollected;
    private String shopName;
    private String isPast;
    private String couponTime;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsProductActivity() {
        return isProductActivity;
    }

    public void setIsProductActivity(String isProductActivity) {
        this.isProductActivity = isProductActivity;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public String getIsPast() {
        return isPast;
    }

    public void setIsPast(String isPast) {
        this.isPast = isPast;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStandardMoney() {
        return standardMoney;
    }

    public void setStandardMoney(String standardMoney) {
        this.standardMoney = standardMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }
}
