/*
 * Holds one page of the product list response as Gson fills it from JSON: count and productList
 * next to the BaseBean status fields. Each ProductListBean carries one product's prices, coupon,
 * shop and sales data. No @SerializedName is used, so the field names double as JSON keys, and
 * renaming a field silently stops it from being filled. Keys missing from the response leave ints
 * at 0 and strings and the list at null.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 商品列表
 */
public class AllProductsBean extends BaseBean {

    /**
     * Read from its own key; nothing here compares it with the size of productList.
     */
    private int count;
    /**
     * Null rather than empty when the response has no productList key, so callers need a null
     * check before iterating.
     */
    private List<ProductListBean> productList;

    public int getCount() {
        return count;
    }

    /**
     * Gson sets fields by reflection without calling setters, so logic added to a setter would not
     * run for parsed responses.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * Implements Serializable on its own because BaseBean's Serializable does not extend to a
     * nested class. Without it, serializing the outer bean with items in the list would throw
     * NotSerializableException.
     */
    public static class ProductListBean implements Serializable {

        private String activityId;
        /**
         * couponCount, quanReceive and soldCount are ints. They read 0 when absent, and a
         * non-integer JSON number makes Gson reject the whole response.
         */
        private int couponCount;
        /**
         * Unlike the string prices below, couponPrice is an int: a JSON value of 5 parses, but 5.5
         * makes parsing fail.
         */
        private int couponPrice;
        private String couponQuota;
        private String couponTime;
        /**
         * Prices and money amounts stay strings, so text such as "19.90" is kept exactly as sent,
         * and any arithmetic needs parsing first.
         */
        private String discountPrice;
        private String originalPrice;
        private String picUrl;
        private String platformProductId;
        private String productId;
        private int quanReceive;
        private String saleTips;
        private String shareMoney;
        private String shopName;
        private int soldCount;
        private String sortId;
        /**
         * Kept as the raw string the server sends; no code here maps it to other values.
         */
        private String sourceType;
        private String standardMoney;
        private String title;

        public String getActivityId() {
            return activityId;
        }

        /**
         * Like the outer setters, this one is bypassed by Gson and runs only when app code calls
         * it.
         */
        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        /**
         * Returns 0 both for a coupon price of 0 and for a missing key; the int type cannot tell
         * the two apart.
         */
        public int getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(int couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCouponQuota() {
            return couponQuota;
        }

        public void setCouponQuota(String couponQuota) {
            this.couponQuota = couponQuota;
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

        public String getPlatformProductId() {
            return platformProductId;
        }

        public void setPlatformProductId(String platformProductId) {
            this.platformProductId = platformProductId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getQuanReceive() {
            return quanReceive;
        }

        public void setQuanReceive(int quanReceive) {
            this.quanReceive = quanReceive;
        }

        public String getSaleTips() {
            return saleTips;
        }

        public void setSaleTips(String saleTips) {
            this.saleTips = saleTips;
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

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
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
         * Null when the key was absent, as for every String getter in this class.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
