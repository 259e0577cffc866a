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
    public rx.a_2<SealsBannerBean> getSealsBannerList(){
        return RetrofitClient.getApiService().getSealsBannerList("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<AllProductsBean> getPagedProducts(int index , int size){
        return RetrofitClient.getApiService().getPagedProducts("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,index,size);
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

    public rx.a_2<AllProductsBean> getAllProducts(HashMap<String, String> map){
        return RetrofitClient.getApiService().getFirstPageProducts("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<FreeActivityStatusBean> getFreeActivityStatus(){
        return RetrofitClient.getApiService().getFreeActivityStatus("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<AlipayCommand> getAlipayCommand(){
        return RetrofitClient.getApiService().getAlipayCommand("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<TmallActBean> getTmallActivity(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTmallActivity("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<TaobaoSidAndRidBean> getTaobaoSidAndRid(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTbSidAndRid("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<ActivityBannerBean> getActivityBanner(){
        return RetrofitClient.getApiService().getActivityBanner("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<HeadLineBean> getHeadLine(){
        return RetrofitClient.getApiService().getHeadLine("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<TblmActivityDataBean> getTblmActivityData(){
        return RetrofitClient.getApiService().getTblmActivityData("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<FirstPageBean> getFirstPage(){
        return RetrofitClient.getApiService().getFirstPage("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<LinkDataBean> getLinkDataList(HashMap<String, String> map){
        return RetrofitClient.getApiService().getLinkData("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

}
