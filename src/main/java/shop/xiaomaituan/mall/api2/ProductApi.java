/*
 * Wraps product detail, favourite, share and recommendation requests as rx.Observable streams
 * through RetrofitClient.getApiService(). Every method takes a caller-built HashMap and passes it
 * on unchanged after the shared leading arguments. The class holds no state, so detail, share and
 * recommendation requests can be built in any order.
 */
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
    public rx.Observable<ProductDetailBean> getProductDetail(HashMap<String,String> map){
        // getProductDetail and getPddProductDetail both return ProductDetailBean but reach
        // different service methods, so swapping one for the other changes the source of the data,
        // not its shape.
        return RetrofitClient.getApiService().getProductDetail("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<CommonBean> setProductCollected(HashMap<String,String> map){
        // The result is a CommonBean, so the caller learns only the outcome and must update any
        // favourite indicator itself.
        return RetrofitClient.getApiService().setProductCollected("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<ProductShareBean> getPddShareContent(HashMap<String,String> map){
        return RetrofitClient.getApiService().getPddShareContent("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<AllProductsBean> getRecommendProducts(HashMap<String,String> map){
        return RetrofitClient.getApiService().getRecommendProducts("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<ProductDetailBean> getPddProductDetail(HashMap<String, String> map){
        return RetrofitClient.getApiService().getPddProductDetail("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<ProductShareBean> getProductShareInfo(HashMap<String,String> map){
        // Calls the same getShareContent service method as ProductShareApi.getShareInfo.
        return RetrofitClient.getApiService().getShareContent("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<AllProductsBean> getPddProductsByOptId(HashMap<String,String> map){
        // Returns AllProductsBean, the same type as getRecommendProducts, so both can feed one
        // product list.
        return RetrofitClient.getApiService().getPddProductListByOptId("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }
}
