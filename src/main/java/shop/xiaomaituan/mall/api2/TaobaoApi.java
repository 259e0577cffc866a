package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * taobao
 */
public class TaobaoApi {

    public rx.a_2<ProductDetailTbBean> getTbProductDetail(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTbProductDetail("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<ProductShareBean> getTbProductShare(HashMap<String, String > map){
        return RetrofitClient.getApiService().getTbProductShare("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<AllProductsBean> getTbAllProducts(HashMap<String , String > map){
        return RetrofitClient.getApiService().getTbAllProducts("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<TbCouponBean> getTbCoupon(HashMap<String, String> list){
        return RetrofitClient.getApiService().getTbCoupon("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,list);
    }

    public rx.a_2<ProductDetailTbBean> getTbProductDetailById(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTbProductDetailById("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<TaobaoSidAndRidBean> getTbSidAndRid(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTbSidAndRid("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<TaobaoProductDetailBean> getTbProductDetailInfo(HashMap<String,String> map){
        return RetrofitClient.getApiService().getTbProductDetailInfo("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

}
