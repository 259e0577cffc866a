package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AlipayCommand;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ActivityApi {
    public rx.a_2<SealsBannerBean> getSealsBanner(){
        return RetrofitClient.getApiService().getSealsBanner("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<AllProductsBean> getProductPage(int index , int size){
        return RetrofitClient.getApiService().getAllProductsPage("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,index,size);
    }

    public rx.a_2<CommonBean> getCommonList(HashMap<String, String> map){
        return RetrofitClient.getApiService().getCommonList("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<ActivityStatusBean> getActivityStatus(){
        return RetrofitClient.getApiService().getActivityStatus("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<CommonBean> getHomeCommon(){
        HashMap<String ,String> param = new HashMap<>();
        param.put("index","1");
        param.put("osType","2");
        return RetrofitClient.getApiService().getHomeCommon("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,param);
    }

    public rx.a_2<AllProductsBean> getFilteredProducts(int index , int size){
        return RetrofitClient.getApiService().getFilteredProducts("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,index,size);
    }

    public rx.a_2<FreeActivityStatusBean> getFreeActivityStatus(){
        return RetrofitClient.getApiService().getFreeActivityStatus("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<AlipayCommand> getAlipayCommand(){
        return RetrofitClient.getApiService().getAlipayCommand("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<LinkDataBean> getLinkData(HashMap<String, String> map){
        return RetrofitClient.getApiService().getLinkData("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }
}
