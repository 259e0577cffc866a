/*
 * Wraps two product-list service calls as RxJava Observables, forwarding the caller's parameter
 * map with a newly generated random token and the SealsApplication.token read at call time.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 所有品牌列表页接口.
 */
public class AllProductsApi {

    /**
     * 获取品牌列表.
     */
    public rx.Observable<AllProductsBean> getAllProducts(HashMap<String, String> jsonObject) {
        // Forwards to getRecommendProducts and hands back its Observable; nothing is subscribed
        // here.
        return RetrofitClient.getApiService().getRecommendProducts("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }

    /**
     * 获取筛选后品牌列表.
     */
    public rx.Observable<AllProductsBean> getAllProductsByFilter(HashMap<String, String> jsonObject) {
        // Same arguments, but routed to getProductListByLableId.
        return RetrofitClient.getApiService().getProductListByLableId("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }
}
