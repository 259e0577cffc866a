/*
 * Builds rx.Observable request streams for the activity screen, each method delegating to exactly
 * one call on RetrofitClient.getApiService(). Every call passes the same leading arguments: three
 * empty strings, a value newly produced by MallUtils.generateRandomToken(), another empty string
 * and the static SealsApplication.token, then any paging numbers or caller map. The class holds no
 * fields, so instances are interchangeable and the methods can be called in any order.
 */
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
    /**
     * The token and the generated value are read when this method runs, not when the Observable is
     * subscribed, so an Observable built before SealsApplication.token changes still carries the
     * older token.
     */
    public rx.Observable<SealsBannerBean> getSealsBanner(){
        return RetrofitClient.getApiService().getmainBanners("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    /**
     * index and size are forwarded unchanged with no range check; getProductPage(2, 20) simply
     * passes 2 and 20 as the last two arguments.
     */
    public rx.Observable<AllProductsBean> getProductPage(int index , int size){
        return RetrofitClient.getApiService().getRecommendSearchProductList2("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,index,size);
    }

    public rx.Observable<CommonBean> countBannerClick(HashMap<String, String> map){
        return RetrofitClient.getApiService().countBannerClick("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<ActivityStatusBean> getActivityStatus(){
        return RetrofitClient.getApiService().getActivityStatus("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    public rx.Observable<CommonBean> countActivityClick(){
        // A fresh map is built on every call with two fixed entries, so callers cannot vary them
        // and no state carries over between calls.
        HashMap<String ,String> param = new HashMap<>();
        param.put("index","1");
        param.put("osType","2");
        return RetrofitClient.getApiService().addClickCount("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,param);
    }

    public rx.Observable<AllProductsBean> getAllProducts(int index , int size){
        return RetrofitClient.getApiService().getAllProducts2("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,index,size);
    }

    public rx.Observable<FreeActivityStatusBean> getFreeActivityStatus(){
        return RetrofitClient.getApiService().getFreeActivityStatus("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    public rx.Observable<AlipayCommand> getAlipayCommand(){
        return RetrofitClient.getApiService().getAlipayCommand("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    public rx.Observable<LinkDataBean> getLinkData(HashMap<String, String> map){
        return RetrofitClient.getApiService().getLinkData("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }
}
