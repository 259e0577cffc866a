/*
 * Holds one product's details for display: prices, coupon data, shop and sales text, picture data,
 * a source type and two flag strings. Of its sixteen fields all but picUrlList are Strings. Every
 * accessor is a direct read or write, so no value is parsed, checked or derived here.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 淘宝/京东商品详情
 */
public class ProductDetailTbBean extends BaseBean {

    /**
     * No relation between originalPrice, couponPrice and discountPrice is computed or enforced
     * here; each is shown as set.
     */
    private String couponPrice;
    private String couponTime;
    private String detailUrl;
    private String discountPrice;
    /**
     * isPast and isShowBalance are flags held as text, so a check must compare the exact string
     * and allow for null.
     */
    private String isPast;
    private String isShowBalance;
    private String originalPrice;
    /**
     * picUrl is a single picture and picUrlList a list, and the two are set separately. The list
     * therefore need not include picUrl, and its getter returns the same list reference.
     */
    private String picUrl;
    private List<String> picUrlList;
    private String productId;
    private String shareMoney;
    private String shopName;
    /**
     * soldCount is text, so it must be parsed before any arithmetic.
     */
    private String soldCount;
    /**
     * sourceType is a String code, so comparisons must use equals.
     */
    private String sourceType;
    private String standardMoney;
    private String title;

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

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getIsPast() {
        return isPast;
    }

    public void setIsPast(String isPast) {
        this.isPast = isPast;
    }

    public String getIsShowBalance() {
        return isShowBalance;
    }

    public void setIsShowBalance(String isShowBalance) {
        this.isShowBalance = isShowBalance;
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

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getStandardMoney() {
        return standardMoney;
    }

    public void setStandardMoney(String standardMoney) {
        this.standardMoney = standardMoney;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
