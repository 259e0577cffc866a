/*
 * Exposes one request: it forwards the caller's map to the shared Retrofit service's
 * addShareRecord, with a new random token and the current SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class SearchApi {

    // 搜索列表页面
    public rx.Observable<CommonBean> addShareRecord(HashMap<String, String> search) {
        return RetrofitClient.getApiService().addShareRecord("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, search);
    }
}
