/*
 * Forwards goods requests to the shared Retrofit service, passing each caller's map unchanged and
 * returning the service's Observable: the selected list, the share picture, the collect setting, a
 * click count and a share record. A new random token is generated and SealsApplication.token is
 * read on every call, at the moment the method runs rather than at subscription.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GoodSelectedBean;
import shop.xiaomaituan.mall.bean.callback.GoodSharePicBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class GoodsApi {

    // 获取我的优选商品列表
    public rx.Observable<GoodSelectedBean> getGoodSelected(HashMap<String, String> jsonObject) {
        return RetrofitClient.getApiService().getGoodSelected("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    // 分享商品获取分享图
    public rx.Observable<GoodSharePicBean> getGoodSharePic(HashMap<String, String> getGoodSharePic) {
        return RetrofitClient.getApiService().getGoodSharePic("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, getGoodSharePic);
    }

    /**
     * The goodID map is passed whole to setGoodCollected; whatever keys it holds are chosen by the
     * caller.
     */
    public rx.Observable<CommonBean> setGoodCollected(HashMap<String, String> goodID) {
        return RetrofitClient.getApiService().setGoodCollected("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, goodID);
    }

    // 获取优选文案和标签信息
    public rx.Observable<CommonBean> countShareClick(HashMap<String, String> getIsCollect) {
        return RetrofitClient.getApiService().countBannerClick("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, getIsCollect);
    }

    public rx.Observable<CommonBean> addShareRecord(HashMap<String, String> GoodDetail) {
        return RetrofitClient.getApiService().addShareRecord("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, GoodDetail);
    }
}
