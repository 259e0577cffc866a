package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class TaobaoProductApi {
    public rx.a_2<ProductDetailTbBean> getTaobaoProductDetail(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTaobaoProductDetail("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<ProductShareBean> getTaobaoProductShare(HashMap<String , String > map){
        return RetrofitClient.getApiService().getTaobaoProductShare("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }
}
