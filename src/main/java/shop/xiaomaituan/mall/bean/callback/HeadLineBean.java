/*
 * Holds a list of bulletin entries. Each entry has a title, label, type and URL, plus product
 * fields: an id, original and after-coupon prices, a coupon amount and time, share and member
 * earnings, and a product type code. Both levels are plain holders whose accessors read or write
 * one field, and no price is computed from another.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

public class HeadLineBean extends BaseBean {


    /**
     * May be null when never set. The getter returns the stored list itself, not a copy.
     */
    private List<BulletinListBean> bulletinList;

    public List<BulletinListBean> getBulletinList() {
        return bulletinList;
    }

    public void setBulletinList(List<BulletinListBean> bulletinList) {
        this.bulletinList = bulletinList;
    }

    /**
     * Static nested class, so entries can be created without an outer HeadLineBean. All of its
     * fields are Strings, including the prices and the product id.
     */
    public static class BulletinListBean {
        private String bulletinTitle;
        private String bulletinLabel;
        /**
         * type and url are plain text, with no check on their format or on whether they agree with
         * each other.
         */
        private String type;
        private String url;

        /**
         * productId is a String here, while ProductDetailBean keeps productId as an int, so moving
         * a value between them needs parsing.
         */
        private String productId;
        //商品原价
        private String originalPrice;
        //商品券后价
        private String discountPrice;
        //领券立减
        private String couponPrice;
        //优惠券时间
        private String couponTime;
        //分享赚
        private String shareMoney;
        //会员约返
        private String standardMoney;

        //是否是券类，0=非领券  2=领券
        private String productType;

        public String getBulletinTitle() {
            return bulletinTitle;
        }

        public void setBulletinTitle(String bulletinTitle) {
            this.bulletinTitle = bulletinTitle;
        }

        public String getBulletinLabel() {
            return bulletinLabel;
        }

        public void setBulletinLabel(String bulletinLabel) {
            this.bulletinLabel = bulletinLabel;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * Returns the after-coupon price text as given. It is not worked out as originalPrice
         * minus couponPrice.
         */
        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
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

        /**
         * The code arrives as a String, so compare it with equals rather than ==. A null value
         * means no code was set.
         */
        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }
    }
}
