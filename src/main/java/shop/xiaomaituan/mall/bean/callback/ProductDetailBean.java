/*
 * Holds one product's detail: prices and coupon amount as text, collected and sold counts as ints,
 * single and listed picture links, shop and description text, share and standard-member earnings,
 * coupon time, and a product type code. Accessors only read or write their own field. toString
 * joins most of the fields into one line of text.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

public class ProductDetailBean extends BaseBean {

    /**
     * couponPrice, discountPrice and originalPrice are independent text values; no accessor
     * computes one from the others.
     */
    private String couponPrice;
    private String discountPrice;
    /**
     * isCollected is a primitive int, so an unset value reads 0 rather than null.
     */
    private int isCollected;
    /**
     * isPast is text, unlike isCollected, so compare it with equals.
     */
    private String isPast;
    private String originalPrice;
    private String picUrl;
    private String pinduoduoDetailUrl;
    /**
     * productId is an int here, while the entry type in HeadLineBean holds productId as a String,
     * so passing a value from one to the other needs conversion.
     */
    private int productId;
    private String shareMoney;
    private int soldCount;
    private String saleTips;
    private String title;
    /**
     * Holds the picture links alongside the single picUrl. It is stored and returned as the same
     * reference, and may be null.
     */
    private List<String> picUrlList;
    //标准会员分享赚
    private String standardMoney;
    private String editContent;
    private String shopName;
    private String productDescribe;
    /**
     * isShowBalance and platformProductId, like couponTime and type below, do not appear in
     * toString.
     */
    private String isShowBalance;
    private String platformProductId;
    //优惠券时间
    private String couponTime;
    //	商品类型，0=普通商品；1=品牌商品；6=超级商品
    private int type;

    /**
     * Returns the int code. An unset field reads 0, the same as the ordinary-product code in the
     * field note, so a missing type cannot be told apart from 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsShowBalance() {
        return isShowBalance;
    }

    public void setIsShowBalance(String isShowBalance) {
        this.isShowBalance = isShowBalance;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public void setPlatformProductId(String platformProductId) {
        this.platformProductId = platformProductId;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getSaleTips() {
        return saleTips;
    }

    public void setSaleTips(String saleTips) {
        this.saleTips = saleTips;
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

    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public String getStandardMoney() {
        return standardMoney;
    }

    public void setStandardMoney(String standardMoney) {
        this.standardMoney = standardMoney;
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

    public String getPinduoduoDetailUrl() {
        return pinduoduoDetailUrl;
    }

    public void setPinduoduoDetailUrl(String pinduoduoDetailUrl) {
        this.pinduoduoDetailUrl = pinduoduoDetailUrl;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's list.
     */
    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    /**
     * Most String values are wrapped in single quotes, but couponPrice, the ints and picUrlList
     * are written bare, and a null String prints as null. For example, a bean with only title set
     * to Pen gives text starting ProductDetailBean{couponPrice=null, discountPrice='null',
     * isCollected=0 and containing title='Pen'.
     */
    @Override
    public String toString() {
        return "ProductDetailBean{" +
                "couponPrice=" + couponPrice +
                ", discountPrice='" + discountPrice + '\'' +
                ", isCollected=" + isCollected +
                ", isPast='" + isPast + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", pinduoduoDetailUrl='" + pinduoduoDetailUrl + '\'' +
                ", productId=" + productId +
                ", shareMoney='" + shareMoney + '\'' +
                ", soldCount=" + soldCount +
                ", saleTips='" + saleTips + '\'' +
                ", title='" + title + '\'' +
                ", picUrlList=" + picUrlList +
                ", standardMoney='" + standardMoney + '\'' +
                ", editContent='" + editContent + '\'' +
                ", shopName='" + shopName + '\'' +
                ", productDescribe='" + productDescribe + '\'' +
                '}';
    }
}
