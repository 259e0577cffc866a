/*
 * Covers product lookups through the shared Retrofit service: product details from two sources,
 * sid and rid, a coupon URL, user info, share content, main banner data, a copied-text check and
 * three activity queries. Each method forwards its map unchanged, or sends none, and returns the
 * service Observable without subscribing. A fresh random token and SealsApplication.token are
 * taken when each method is called, so the Observable keeps those values however late it is
 * subscribed.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.ActiveUrlResultBean;
import shop.xiaomaituan.mall.bean.callback.CopyTxtDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProductBuyApi {
    /**
     * 获取淘宝产品详情.
     */
    public rx.Observable<TaobaoProductDetailBean> getTaobaoProductDetail(HashMap<String, String> jsonObject) {
        // Uses getTaoBaoProductByTaobaoId, a different service call from getProductDetailTb below,
        // which goes to getTaoBaoProductDetail; the two return different bean types.
        return RetrofitClient.getApiService().getTaoBaoProductByTaobaoId("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 获取淘宝sid和rid.
     */
    public rx.Observable<TaobaoSidAndRidBean> getTaobaoSidAndRid(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().findTaoBaoSidAndRid("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 获取coupon.
     */
    public rx.Observable<TbCouponBean> getTbCoupon(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().getTaoBaoCouponUrl("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 获取产品详情.
     */
    public rx.Observable<ProductDetailBean> getProductDetail(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().getProductDetail("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 获取淘宝产品详情.
     */
    public rx.Observable<ProductDetailTbBean> getProductDetailTb(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().getTaoBaoProductDetail("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 获取用户信息.
     */
    public rx.Observable<UserInfoBean> getUserInfo() {
        // SealsApplication.token fills both the sixth and the seventh argument, so getUserBaseInfo
        // receives the token again as its own parameter where other calls take a map.
        return RetrofitClient.getApiService().getUserBaseInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, SealsApplication.token);
    }

    /**
     * 获取分享内容.
     */
    public rx.Observable<ProductShareBean> getPddShareContent(HashMap<String, String> jsonObject) {
        // getPddShareContent and getJdShareContent both return ProductShareBean and differ only in
        // the service call they reach.
        return RetrofitClient.getApiService().getPddShareContent("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 获取分享内容列表.
     */
    public rx.Observable<ProductShareBean> getJdShareContent(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().getJDShareContent("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 获取首页banner.
     */
    public rx.Observable<SealsBannerBean> getTaobaoMainData() {
        // Takes no map; the banner data comes from getTaobaoMainDataNew with only the random token
        // and SealsApplication.token.
        return RetrofitClient.getApiService().getTaobaoMainDataNew("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    /**
     * 获取copy文本信息
     */
    public rx.Observable<CopyTxtDetailBean> getCopyTxtDetail(HashMap<String, String> jsonObject) {
        // The CopyTxtDetailBean comes from the service's judgeIsProductActivityByUrl call, made
        // with the caller's map.
        return RetrofitClient.getApiService().judgeIsProductActivityByUrl("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 分享活动，根据商品查询活动
     */
    public rx.Observable<ActiveUrlResultBean> getTaobaoActivityInfo(HashMap<String, String> jsonObject) {
        // The three activity lookups all return ActiveUrlResultBean, so one result handler can
        // serve the Taobao, Pdd and Ty variants; they differ only in the service call.
        return RetrofitClient.getApiService().getTaobaoActivityInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 分享活动，检查活动是否有名额
     */
    public rx.Observable<ActiveUrlResultBean> getPddActivityInfo(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().getPddActivityInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 分享活动，获取指定活动地址
     */
    public rx.Observable<ActiveUrlResultBean> getTyActivityInfo(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().getTyActivityInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }
}
