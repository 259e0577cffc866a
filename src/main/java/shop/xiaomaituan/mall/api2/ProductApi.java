package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProductApi {
    public rx.a_2<ProductDetailBean> getProductDetail(HashMap<String,String> map){
        return RetrofitClient.getApiService().getProductDetail("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<CommonBean> getProductCommon(HashMap<String,String> map){
        return RetrofitClient.getApiService().getProductCommon("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<ProductShareBean> getProductShare(HashMap<String,String> map){
        return RetrofitClient.getApiService().getProductShare("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<AllProductsBean> getAllProducts(HashMap<String,String> map){
        return RetrofitClient.getApiService().getAllProducts("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<ProductDetailBean> getProductDetailById(HashMap<String, String> map){
        return RetrofitClient.getApiService().getProductDetailById("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<ProductShareBean> getProductShareInfo(HashMap<String,String> map){
        return RetrofitClient.getApiService().getProductShareInfo("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<AllProductsBean> getProductList(HashMap<String,String> map){
        return RetrofitClient.getApiService().getProductList("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }
}
