/*
 * Wraps the collected-goods requests of the shared Retrofit service; each method forwards its
 * parameter map unchanged and returns the service's rx Observable, without subscribing or adding
 * schedulers. Every call passes a freshly generated random token and the current
 * SealsApplication.token. Both are evaluated when the method is invoked, not when the Observable
 * is subscribed, so an Observable created before SealsApplication.token changes still carries the
 * old value. The last four methods reach the same service calls as the first four, pair by pair.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GoodSharePicBean;
import shop.xiaomaituan.mall.bean.callback.MyCollectedGoodBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class CollectedGoodsApi {

    // 获取我的收藏列表
    public rx.Observable<MyCollectedGoodBean> getMyCollectedGoods(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().getMyCollectedGood("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    // 获取商品二维码
    public rx.Observable<GoodSharePicBean> getGoodSharePicList(HashMap<String, String> getGoodSharePic) {
        return RetrofitClient.getApiService().getGoodSharePic("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, getGoodSharePic);
    }

    /**
     * Sends the map to the service's setGoodCollected call, the same request that setGoodCollected
     * below makes, and returns its CommonBean.
     */
    public rx.Observable<CommonBean> getGoodShareStatus(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().setGoodCollected("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * Sends the map to the service's addShareRecord call, matching addShareRecord below.
     */
    public rx.Observable<CommonBean> getGoodCollectStatus(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().addShareRecord("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    // 获取我的收藏列表 (CollectionPresenter.loadCollectedGoods)
    public rx.Observable<MyCollectedGoodBean> getCollectedGoods(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().getMyCollectedGood("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    // 获取分享图 (CollectionPresenter.loadGoodSharePic)
    public rx.Observable<GoodSharePicBean> getGoodSharePic(HashMap<String, String> getGoodSharePic) {
        return RetrofitClient.getApiService().getGoodSharePic("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, getGoodSharePic);
    }

    // 取消收藏 (CollectionPresenter.setGoodCollected)
    public rx.Observable<CommonBean> setGoodCollected(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().setGoodCollected("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    // 增加分享次数 (CollectionPresenter.recordShare)
    public rx.Observable<CommonBean> addShareRecord(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().addShareRecord("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }
}
