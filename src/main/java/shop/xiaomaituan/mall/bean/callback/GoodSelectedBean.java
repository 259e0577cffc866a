/*
 * Holds a two-level list. Each SelectListBean entry has a detail text, an int goodId, an int
 * isCollected value and its own list of ProductsBean items with coupon text, a picture address and
 * a product id. Every nested class implements Serializable, so the whole tree can go through Java
 * serialization with the outer bean.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 优选商品
 */
public class GoodSelectedBean extends BaseBean {

    private List<SelectListBean> selectList;

    public List<SelectListBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<SelectListBean> selectList) {
        this.selectList = selectList;
    }

    public static class SelectListBean implements Serializable {

        private String detail;
        private int goodId;
        /**
         * isCollected is a plain int from JSON: nothing here limits it to 0 or 1, and a missing
         * key reads 0.
         */
        private int isCollected;
        /**
         * Null when an entry has no products key, whether or not the outer selectList is present.
         */
        private List<ProductsBean> products;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(int isCollected) {
            this.isCollected = isCollected;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public static class ProductsBean implements Serializable {

            /**
             * coupon is a String, while ProductListBean.couponPrice is an int, so values copied
             * between them need converting.
             */
            private String coupon;
            private String picUrl;
            private String productId;

            public String getCoupon() {
                return coupon;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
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
        }
    }
}
