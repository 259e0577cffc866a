package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 分享
 */
public class ProductShareApi {
    public rx.a_2<ProductShareBean> getShareInfo(HashMap<String, String> map){
        return RetrofitClient.getApiService().getProductShare("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<CommonBean> getShareCommon(HashMap<String, String> map){
        return RetrofitClient.getApiService().getShareCommon("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }
}
