/*
 * Supplies the home page's data requests as rx.Observable streams built through
 * RetrofitClient.getApiService(), with the same leading arguments that ActivityApi uses. Some
 * methods take no input, some forward index and size, and the rest pass a caller-built HashMap
 * through as the last argument. Several methods reach the same service methods as their
 * ActivityApi counterparts: countBannerClick, getActivityStatus, countActivityClick,
 * getFreeActivityStatus, getAlipayCommand, and getLinkDataList, which matches getLinkData. The
 * class keeps no state, so no call order is required.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.ActivityBannerBean;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AlipayCommand;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.FirstPageBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.HeadLineBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.bean.callback.TblmActivityDataBean;
import shop.xiaomaituan.mall.bean.callback.TmallActBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class FirstPageApi {
    /**
     * Shares its return type with ActivityApi.getSealsBanner but calls getTaobaoMainDataNew rather
     * than getmainBanners, so the two methods are not interchangeable.
     */
    public rx.Observable<SealsBannerBean> getSealsBannerList(){
        return RetrofitClient.getApiService().getTaobaoMainDataNew("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    /**
     * index and size are forwarded unchanged to getTBProductList; zero or negative values are not
     * rejected here.
     */
    public rx.Observable<AllProductsBean> getPagedProducts(int index , int size){
        return RetrofitClient.getApiService().getTBProductList("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,index,size);
    }

    public rx.Observable<CommonBean> countBannerClick(HashMap<String, String> map){
        return RetrofitClient.getApiService().countBannerClick("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<ActivityStatusBean> getActivityStatus(){
        return RetrofitClient.getApiService().getActivityStatus("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    public rx.Observable<CommonBean> countActivityClick(){
        // Each call builds a new map holding the same two fixed entries as countActivityClick in
        // ActivityApi and HomeApi.
        HashMap<String ,String> param = new HashMap<>();
        param.put("index","1");
        param.put("osType","2");
        return RetrofitClient.getApiService().addClickCount("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,param);
    }

    /**
     * Unlike ActivityApi.getAllProducts(int, int), this takes a map, so any paging values must
     * already be in the map the caller supplies.
     */
    public rx.Observable<AllProductsBean> getAllProducts(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTaoBaoFeaturedRecommend("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<FreeActivityStatusBean> getFreeActivityStatus(){
        return RetrofitClient.getApiService().getFreeActivityStatus("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    public rx.Observable<AlipayCommand> getAlipayCommand(){
        return RetrofitClient.getApiService().getAlipayCommand("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    public rx.Observable<TmallActBean> getTmallActivity(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTmallActData("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    /**
     * Reaches the same service method, findTaoBaoSidAndRid, as TaobaoApi.getTbSidAndRid.
     */
    public rx.Observable<TaobaoSidAndRidBean> getTaobaoSidAndRid(HashMap<String, String> map){
        return RetrofitClient.getApiService().findTaoBaoSidAndRid("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<ActivityBannerBean> getActivityBanner(){
        return RetrofitClient.getApiService().getActivityBanner("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    public rx.Observable<HeadLineBean> getHeadLine(){
        return RetrofitClient.getApiService().getBulletinList("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    public rx.Observable<TblmActivityDataBean> getTblmActivityData(){
        return RetrofitClient.getApiService().getTblmActivityData("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    /**
     * Takes no arguments beyond the shared header values, so the result depends only on
     * SealsApplication.token at the moment of the call.
     */
    public rx.Observable<FirstPageBean> getFirstPage(){
        return RetrofitClient.getApiService().getHomeMainData("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    /**
     * Same service call as ActivityApi.getLinkData, with the caller's map passed through as the
     * final argument.
     */
    public rx.Observable<LinkDataBean> getLinkDataList(HashMap<String, String> map){
        return RetrofitClient.getApiService().getLinkData("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

}
