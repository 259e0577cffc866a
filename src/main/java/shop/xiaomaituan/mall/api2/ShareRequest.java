/*
 * Handles sharing: fetchSingleUrl asks getFreeActivityUrl for a result from product ids,
 * fetchShareBoostParam calls getShareBoostParam with no request map, and two methods post to
 * addShareRecord. Each call builds an Observable with a fresh random token and
 * SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ShareBoostParamBean;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ShareRequest {

    public rx.Observable<SingleUrlBean> fetchSingleUrl(String productIds) {
        // productIds goes through as one string, not a map.
        return RetrofitClient.getApiService().getFreeActivityUrl("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, productIds);
    }

    public rx.Observable<CommonBean> fetchShareContent(HashMap<String, String> params) {
        // Although it is named fetch, this posts params to addShareRecord exactly as submitShare
        // does.
        return RetrofitClient.getApiService().addShareRecord("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<ShareBoostParamBean> fetchShareBoostParam() {
        return RetrofitClient.getApiService().getShareBoostParam("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.Observable<CommonBean> submitShare(HashMap<String, String> params) {
        return RetrofitClient.getApiService().addShareRecord("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
