/*
 * Fetches help-center content through the shared Retrofit service with no request parameters, only
 * a fresh random token and the current SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.HelperCenterBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 帮助 Api.
 */
public class HelperCenterApi {

    public rx.Observable<HelperCenterBean> getHelperCenter() {
        return RetrofitClient.getApiService().getHelperCenter("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }
}
