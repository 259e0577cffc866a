/*
 * Describes one community post about a product: poster name and avatar, content and comment, share
 * count, release time, and the product's id, type, shop, prices and coupon. It does not extend
 * BaseBean, so it carries no retFlag or retMsg. It implements Serializable itself, so it can be
 * serialized on its own.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;

/**
 * 社群营销条目
 */
public class CommunityDetailBean implements Serializable {

    private String comment;
    private String content;
    /**
     * couponPrice is a String here, while AllProductsBean.ProductListBean keeps it as an int, so
     * copying a value between the two needs a conversion.
     */
    private String couponPrice;
    private String couponTime;
    private String discountPrice;
    private String headPortrait;
    /**
     * id and productId are read from separate JSON keys; no code here relates one to the other.
     */
    private String id;
    private String originalPrice;
    private String picUrl;
    private String productId;
    private String productType;
    /**
     * releaseTime is a String, while GetNoticeBean keeps createTime as a long, so time values
     * differ in form between beans.
     */
    private String releaseTime;
    private String shareMoney;
    /**
     * shareNum is the only int field: it reads 0 when its key is absent, while every other field
     * reads null.
     */
    private int shareNum;
    private String shopName;
    private String sortId;
    private String sourceType;
    private String standardMoney;
    private String userName;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public int getShareNum() {
        return shareNum;
    }

    /**
     * Gson fills fields by reflection, so this setter runs only when app code calls it.
     */
    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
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

    /**
     * Null when the post's JSON has no userName key.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
