/*
 * Requests Taobao authorization through the shared Retrofit API service, sending the caller's
 * params map with the current SealsApplication.token and returning a TaobaoAuthBean Observable.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.TaobaoAuthBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class TaobaoAuthRequest {

    // 淘宝授权
    public rx.Observable<TaobaoAuthBean> fetchTaobaoAuth(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getTaoBaoAuthCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
