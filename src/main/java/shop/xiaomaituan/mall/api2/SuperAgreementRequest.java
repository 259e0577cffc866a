package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.GetAgreementH5Bean;
import shop.xiaomaituan.mall.bean.callback.GetSuperH5UrlBean;
import shop.xiaomaituan.mall.bean.callback.SuperConditionBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class SuperAgreementRequest {

    public rx.a_2<GetSuperH5UrlBean> fetchSuperH5Url() {
        return RetrofitClient.getApiService().getSuperH5Url("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.a_2<SuperConditionBean> fetchSuperCondition(int member_id) {
        return RetrofitClient.getApiService().getSuperCondition("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, member_id);
    }

    public rx.a_2<GetAgreementH5Bean> fetchAgreementH5() {
        return RetrofitClient.getApiService().getAgreementH5("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

}
