/*
 * Holds the data for sharing one product: identifiers, title and detail text, picture addresses,
 * two prices, several link strings and text-display settings, each kept in a private field behind
 * a plain getter and setter. No method checks, converts or links values, so a setter stores
 * exactly what it is given and a getter returns it unchanged. Fields that were never set read as
 * null, or as 0.0 for the two prices. The class extends BaseBean, so it also carries whatever that
 * class adds.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

public class ProductShareBean extends BaseBean {

    private String taobaoShibboleth;
    private String productId;
    private String productTitle;
    private String productDetail;
    private String productSharePicUrl;
    private String picUrl;
    /**
     * The getter and setter pass this list by reference, so adding to or clearing the list
     * obtained from getProductPics changes the list held here; a null list stays null.
     */
    private List<String> productPics;
    /**
     * Kept as double, unlike the text price fields further down, so an unset price and a real
     * price of zero both read as 0.0; for example a bean built without calling setDiscountPrice
     * reports 0.0.
     */
    private double discountPrice;
    private double originalPrice;
    private String pingduoduoUrl;
    private String schemeURL;
    private String jingdongUrl;
    private String linkUrl;
    /**
     * A String rather than a boolean, so callers must compare its text, and null means it was
     * never set.
     */
    private String isShowLink;  // 是否显示
    private String editContent; // 编辑内容
    /**
     * These text fields are separate from discountPrice and originalPrice; no code here derives
     * one from the other, so changing a numeric price leaves its text unchanged.
     */
    private String oriPriceText;
    private String disPriceText;
    private String couPriceText;
    private String orderLinkText;
    private String textStyle;


    public String getOriPriceText() {
        return oriPriceText;
    }

    public void setOriPriceText(String oriPriceText) {
        this.oriPriceText = oriPriceText;
    }

    public String getDisPriceText() {
        return disPriceText;
    }

    public void setDisPriceText(String disPriceText) {
        this.disPriceText = disPriceText;
    }

    public String getCouPriceText() {
        return couPriceText;
    }

    public void setCouPriceText(String couPriceText) {
        this.couPriceText = couPriceText;
    }

    public String getOrderLinkText() {
        return orderLinkText;
    }

    public void setOrderLinkText(String orderLinkText) {
        this.orderLinkText = orderLinkText;
    }

    public String getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getIsShowLink() {
        return isShowLink;
    }

    public void setIsShowLink(String isShowLink) {
        this.isShowLink = isShowLink;
    }

    public String getJingdongUrl() {
        return jingdongUrl;
    }

    public void setJingdongUrl(String jingdongUrl) {
        this.jingdongUrl = jingdongUrl;
    }

    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public String getTaobaoShibboleth() {
        return taobaoShibboleth;
    }

    public void setTaobaoShibboleth(String taobaoShibboleth) {
        this.taobaoShibboleth = taobaoShibboleth;
    }

    public String getSchemeURL() {
        return schemeURL;
    }

    public void setSchemeURL(String schemeURL) {
        this.schemeURL = schemeURL;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPingduoduoUrl() {
        return pingduoduoUrl;
    }

    public void setPingduoduoUrl(String pingduoduoUrl) {
        this.pingduoduoUrl = pingduoduoUrl;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductSharePicUrl() {
        return productSharePicUrl;
    }

    public void setProductSharePicUrl(String productSharePicUrl) {
        this.productSharePicUrl = productSharePicUrl;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public List<String> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<String> productPics) {
        this.productPics = productPics;
    }
}
