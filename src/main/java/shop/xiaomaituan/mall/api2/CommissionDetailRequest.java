/*
 * Fetches the estimated commission earnings detail through RetrofitClient's shared API service. It
 * hands the caller's params map to the service along with the static SealsApplication.token, which
 * is read when the method is called.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.EstimateCommissionDetailBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class CommissionDetailRequest {

    // 获取预估佣金收益明细
    public rx.Observable<EstimateCommissionDetailBean> fetchCommissionDetail(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getEstimateCommissionDetail("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
