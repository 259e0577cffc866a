package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ConfigRequest {

    public rx.a_2<CommonBean> fetchConfig() {
        return RetrofitClient.getApiService().getConfig("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

}
