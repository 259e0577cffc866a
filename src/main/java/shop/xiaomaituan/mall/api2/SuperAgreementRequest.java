/*
 * Wraps three super-member requests: the super-member H5 URL, the condition for a given member,
 * and the agreement H5 page. Each builds its call through RetrofitClient.getApiService() with a
 * fresh MallUtils.generateRandomToken() value and the current SealsApplication.token. The three
 * methods share no state and can be called in any order.
 */
package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.GetAgreementH5Bean;
import shop.xiaomaituan.mall.bean.callback.GetSuperH5UrlBean;
import shop.xiaomaituan.mall.bean.callback.SuperConditionBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class SuperAgreementRequest {

    public rx.Observable<GetSuperH5UrlBean> fetchSuperH5Url() {
        return RetrofitClient.getApiService().getSuperMemberH5Url("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    /**
     * No range check is made on member_id here, so zero or negative ids reach the service as
     * given.
     */
    public rx.Observable<SuperConditionBean> fetchSuperCondition(int member_id) {
        return RetrofitClient.getApiService().getSuperMemberCondition("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, member_id);
    }

    public rx.Observable<GetAgreementH5Bean> fetchAgreementH5() {
        return RetrofitClient.getApiService().getAgreementH5("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

}
