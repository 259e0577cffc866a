/*
 * Groups the data for a banner and product list: a count, two lists of ResultBean entries and
 * three lists of UrlBean entries, each behind a plain getter and setter with no checks.
 * ResultBean, nested below, holds one entry's display and price data, with prices kept as strings.
 * Lists are stored and returned by reference, so changes made through a returned list are seen by
 * every holder of this bean. Unset fields read as null, and count reads as 0.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

public class SealsBannerBean extends BaseBean {

    /**
     * Set independently of the lists; nothing keeps it equal to result.size(), so a bean may
     * report count 20 while result holds 10 entries or is null.
     */
    private int count;
    private List<ResultBean> result;
    /**
     * Uses the same element type as result, so a ResultBean can sit in either list; the two lists
     * are not linked and may hold the same entry twice.
     */
    private List<ResultBean> bannerList;
    /**
     * Declared as ArrayList rather than List, so the matching setter only accepts an ArrayList;
     * passing a value typed as plain List, such as one from Collections.unmodifiableList, does not
     * compile.
     */
    private ArrayList<UrlBean> taobaoUrlList;
    private ArrayList<UrlBean> pddUrlList;
    private ArrayList<UrlBean> jdUrlList;

    public ArrayList<UrlBean> getJdUrlList() {
        return jdUrlList;
    }

    public void setJdUrlList(ArrayList<UrlBean> jdUrlList) {
        this.jdUrlList = jdUrlList;
    }

    public ArrayList<UrlBean> getPddUrlList() {
        return pddUrlList;
    }

    public void setPddUrlList(ArrayList<UrlBean> pddUrlList) {
        this.pddUrlList = pddUrlList;
    }

    public ArrayList<UrlBean> getTaobaoUrlList() {
        return taobaoUrlList;
    }

    public void setTaobaoUrlList(ArrayList<UrlBean> taobaoUrlList) {
        this.taobaoUrlList = taobaoUrlList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public List<ResultBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ResultBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Static nested, so an instance needs no enclosing SealsBannerBean; it implements
     * Serializable, and every field type here, all ints and Strings, can be serialized with it.
     */
    public static class ResultBean implements Serializable {

        private int bannerType;
        private int browseCount;
        private int id;
        private String keyWords;
        private String mainPara;
        private String picUrl;
        private String productId;
        private String productType;
        private String title;
        private String url;
        /**
         * Money values are Strings here, unlike the double prices in ProductShareBean, so
         * arithmetic needs parsing first; for example "12.50" must go through Double.parseDouble,
         * and a null or non-numeric value makes that parse throw.
         */
        private String standardMoney;
        private String couponPrice;
        private String discountPrice;
        private String couponTime;
        private String shareMoney;
        private String originalPrice;
        private String linkId;
        /**
         * An int, so an unset sortId reads as 0 and cannot be told apart from an explicit 0; no
         * code here sorts by it.
         */
        private int sortId;

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public int getSortId() {
            return sortId;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public int getBannerType() {
            return bannerType;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getMainPara() {
            return mainPara;
        }

        public void setMainPara(String mainPara) {
            this.mainPara = mainPara;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }
    }
}
