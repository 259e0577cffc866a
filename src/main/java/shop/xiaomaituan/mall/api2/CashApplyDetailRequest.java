/*
 * Wraps the single call that fetches the cash withdrawal application detail, returned as an
 * rx.Observable built from RetrofitClient's shared API service and the current
 * SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.ApplyCashDetailBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class CashApplyDetailRequest {

    // 获取提现申请详情
    public rx.Observable<ApplyCashDetailBean> fetchApplyCashDetail() {
        return RetrofitClient.getApiService().getApplyCashDetail("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

}
