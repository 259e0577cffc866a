/*
 * Wraps home-tab requests as rx.Observable streams, each delegating to one method of
 * RetrofitClient.getApiService() with the same leading arguments as the other API classes. The
 * banner, paging, click-count and activity-status methods reach the same service methods as their
 * ActivityApi counterparts. The remaining methods fetch category lists as GetTypeBean, each
 * through a different service method selected by a single int, while checkVersion forwards a
 * caller map.
 */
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
    public rx.Observable<SealsBannerBean> getSealsBanner(){
        return RetrofitClient.getApiService().getmainBanners("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    /**
     * Same service call as ActivityApi.getProductPage; index and size go through unchecked.
     */
    public rx.Observable<AllProductsBean> getAllProductsPage(int index, int size){
        return RetrofitClient.getApiService().getRecommendSearchProductList2("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,index,size);
    }

    public rx.Observable<CommonBean> countBannerClick(HashMap<String,String> map){
        return RetrofitClient.getApiService().countBannerClick("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    /**
     * The int type is forwarded as given, and its allowed values are decided by the service, not
     * here.
     */
    public rx.Observable<GetTypeBean> getTypeList(int type){
        return RetrofitClient.getApiService().getType("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,type);
    }

    public rx.Observable<AboutBean> checkVersion(HashMap<String, String> map){
        return RetrofitClient.getApiService().getVersionCheck("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<ActivityStatusBean> getActivityStatus(){
        return RetrofitClient.getApiService().getActivityStatus("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    public rx.Observable<CommonBean> countActivityClick(){
        // Each call builds a new map with the same two fixed entries used by the other
        // countActivityClick methods.
        HashMap<String ,String> param = new HashMap<>();
        param.put("index","1");
        param.put("osType","2");
        return RetrofitClient.getApiService().addClickCount("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,param);
    }

    /**
     * getTaobaoTypes, getJdTypes and getFreePostageTypes all return GetTypeBean but call different
     * service methods, so a caller picks the category source by choosing the method, not by
     * changing the int.
     */
    public rx.Observable<GetTypeBean> getTaobaoTypes(int index){
        return RetrofitClient.getApiService().getTaoBaoTypeData("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,index);
    }

    public rx.Observable<GetTypeBean> getJdTypes(int id){
        return RetrofitClient.getApiService().getJDTypeData("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,id);
    }

    public rx.Observable<GetTypeBean> getFreePostageTypes(int code){
        return RetrofitClient.getApiService().getFreelyTypeData("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,code);
    }
}
