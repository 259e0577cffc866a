/*
 * Plain holder for the data a link or jump needs: URLs, product price text, search words and
 * several int codes. It has no logic of its own, and every accessor reads or writes one field
 * directly. Values are exactly what the caller set. Unset strings stay null and unset ints read as
 * 0.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 跳转数据
 */
public class LinkDataBean extends BaseBean {

    /**
     * There are two pairs of link fields: activitySchemaUrl with activityUrl here, and schemaUrl
     * with url further down. This class does not choose between them; whoever reads it does.
     */
    private String activitySchemaUrl;
    private String activityUrl;
    /**
     * Money and time values are kept as strings, so nothing here rounds or parses them. Any
     * arithmetic needs the caller to parse them and to handle empty or non-numeric text.
     */
    private String couponPrice;
    private String couponTime;
    private String discountPrice;
    private String keyWords;
    private String mainPara;
    private String originalPrice;
    private String productId;
    /**
     * productType, retStatus, systemModuleType and type are ints, so an absent value and a real 0
     * read the same. Code that branches on them cannot tell the two apart.
     */
    private int productType;
    private int retStatus;
    private String schemaUrl;
    /**
     * searchType is a String while the other type codes are ints, so it must be compared with
     * equals, not ==.
     */
    private String searchType;
    private String shareMoney;
    private String standardMoney;
    private int systemModuleType;
    private int type;
    private String url;

    public String getActivitySchemaUrl() {
        return activitySchemaUrl;
    }

    public void setActivitySchemaUrl(String activitySchemaUrl) {
        this.activitySchemaUrl = activitySchemaUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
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

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getRetStatus() {
        return retStatus;
    }

    public void setRetStatus(int retStatus) {
        this.retStatus = retStatus;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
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

    public int getSystemModuleType() {
        return systemModuleType;
    }

    public void setSystemModuleType(int systemModuleType) {
        this.systemModuleType = systemModuleType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
