package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.MyOrderBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class MyOrderApi {
    public rx.a_2<MyOrderBean> getOrderList(HashMap<String, String> map){
        return RetrofitClient.getApiService().getOrderList("","","", MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<MyOrderBean> getOrderDetail(HashMap<String, String> map){
        return RetrofitClient.getApiService().getOrderDetail("","","", MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }


    public rx.a_2<MyOrderBean> getOrderStatus(HashMap<String, String> map){
        return RetrofitClient.getApiService().getOrderStatus("","","", MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }
}
