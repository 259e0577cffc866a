/*
 * Resolves one link and reports share results through the shared Retrofit service, with a fresh
 * random token and the current SealsApplication.token on each call.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 单个链接解析
 */
public class ShareUrlApi {
    // 单个链接
    public rx.Observable<SingleUrlBean> getSingleUrl(String urls) {
        // Unlike the map-based calls, urls is passed to getnoSingleUrl as a single String.
        return RetrofitClient.getApiService().getnoSingleUrl("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, urls);
    }

    // 分享结果获取
    public rx.Observable<CommonBean> getShareInfo(HashMap<String, String> info) {
        return RetrofitClient.getApiService().addShareRecord("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, info);
    }
}
