/*
 * Exposes fetchConfig, which calls the API service's checkLaunchTime endpoint with the current
 * SealsApplication.token and returns its CommonBean result as an rx.Observable.
 */
package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ConfigRequest {

    public rx.Observable<CommonBean> fetchConfig() {
        return RetrofitClient.getApiService().checkLaunchTime("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

}
