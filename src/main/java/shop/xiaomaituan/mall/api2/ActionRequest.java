/*
 * Posts share records and a setWechatId update through the Retrofit service, each returning a
 * CommonBean Observable. The caller's map goes through as given, after the shared leading
 * arguments with a new random token per call.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ActionRequest {

    public rx.Observable<CommonBean> addShareRecord(HashMap<String, String> params) {
        return RetrofitClient.getApiService().addShareRecord("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<CommonBean> setWechatId(HashMap<String, String> params) {
        return RetrofitClient.getApiService().setWechatId("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
