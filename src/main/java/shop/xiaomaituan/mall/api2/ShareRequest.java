package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ShareBoostParamBean;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ShareRequest {

    public rx.a_2<SingleUrlBean> fetchSingleUrl(String productIds) {
        return RetrofitClient.getApiService().getSingleUrl("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, productIds);
    }

    public rx.a_2<CommonBean> fetchShareContent(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getShareContent("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<ShareBoostParamBean> fetchShareBoostParam() {
        return RetrofitClient.getApiService().getShareBoostParam("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.a_2<CommonBean> submitShare(HashMap<String, String> params) {
        return RetrofitClient.getApiService().submitShare("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
