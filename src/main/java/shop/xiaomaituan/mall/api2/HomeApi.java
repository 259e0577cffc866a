package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class HomeApi {
    public rx.a_2<SealsBannerBean> getSealsBanner(){
        return RetrofitClient.getApiService().getSealsBanner("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<AllProductsBean> getAllProductsPage(int index, int size){
        return RetrofitClient.getApiService().getAllProductsPage("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,index,size);
    }

    public rx.a_2<CommonBean> getCommonList(HashMap<String,String> map){
        return RetrofitClient.getApiService().getCommonList("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<GetTypeBean> getTypeList(int type){
        return RetrofitClient.getApiService().getType("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,type);
    }

    public rx.a_2<AboutBean> getAboutInfo(HashMap<String, String> map){
        return RetrofitClient.getApiService().getAbout("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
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

    public rx.a_2<GetTypeBean> getTypeByIndex(int index){
        return RetrofitClient.getApiService().getTypeByIndex("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,index);
    }

    public rx.a_2<GetTypeBean> getTypeById(int id){
        return RetrofitClient.getApiService().getTypeById("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,id);
    }

    public rx.a_2<GetTypeBean> getTypeByCode(int code){
        return RetrofitClient.getApiService().getTypeByCode("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,code);
    }
}
