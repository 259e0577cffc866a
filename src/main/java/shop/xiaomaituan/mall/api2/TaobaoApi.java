/*
 * Wraps product, share, coupon and id lookups as rx.Observable streams through
 * RetrofitClient.getApiService(). Every method forwards a caller HashMap unchanged after the
 * shared leading arguments. Three of the detail methods return ProductDetailTbBean, the same type
 * JdProductApi.getJdProductDetail uses, while getTbProductDetailInfo returns
 * TaobaoProductDetailBean instead.
 */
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

    /**
     * getTbProductDetail and getDtkProductDetail return the same type from different service
     * methods, so callers can render either one with the same code.
     */
    public rx.Observable<ProductDetailTbBean> getTbProductDetail(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTaoBaoProductDetail("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<ProductShareBean> getTbProductShare(HashMap<String, String > map){
        return RetrofitClient.getApiService().getTaoBaoShareContent("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<AllProductsBean> getTbAllProducts(HashMap<String , String > map){
        return RetrofitClient.getApiService().getTaoBaoProductDetailList("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    /**
     * The parameter named list is a map and is forwarded like the others.
     */
    public rx.Observable<TbCouponBean> getTbCoupon(HashMap<String, String> list){
        return RetrofitClient.getApiService().getTaoBaoCouponUrl("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,list);
    }

    public rx.Observable<ProductDetailTbBean> getDtkProductDetail(HashMap<String, String> map){
        return RetrofitClient.getApiService().getDTKProductDetail("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<TaobaoSidAndRidBean> getTbSidAndRid(HashMap<String, String> map){
        // Same service call as FirstPageApi.getTaobaoSidAndRid.
        return RetrofitClient.getApiService().findTaoBaoSidAndRid("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<TaobaoProductDetailBean> getTbProductDetailInfo(HashMap<String,String> map){
        return RetrofitClient.getApiService().getTaoBaoProductByTaobaoId("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

}
