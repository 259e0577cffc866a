/*
 * Fetches balance detail entries through getBalanceDetailedList, passing the caller's params
 * unchanged behind the shared leading arguments, which include a fresh random token and the
 * current SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.BalanceDetailBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class BalanceDetailRequest {

    // 获取余额明细
    public rx.Observable<BalanceDetailBean> fetchBalanceDetail(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getBalanceDetailedList("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
