/*
 * Fetches a product's detail and share content as rx.Observable streams through
 * RetrofitClient.getApiService(). Both methods send the shared leading arguments and then forward
 * the caller's map unchanged.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class JdProductApi {
    public rx.Observable<ProductDetailTbBean> getJdProductDetail(HashMap<String, String> map){
        return RetrofitClient.getApiService().getJDProductDetailData("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    /**
     * Returns the same ProductShareBean type as the share methods in ProductApi and TaobaoApi, but
     * calls getJDShareContent.
     */
    public rx.Observable<ProductShareBean> getJdShareContent(HashMap<String , String > map){
        return RetrofitClient.getApiService().getJDShareContent("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }
}
