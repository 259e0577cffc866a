package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ActionRequest {

    public rx.a_2<CommonBean> submitAction(HashMap<String, String> params) {
        return RetrofitClient.getApiService().submitAction("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<CommonBean> submitActionAlt(HashMap<String, String> params) {
        return RetrofitClient.getApiService().submitActionAlt("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
