/*
 * Runs product searches and lists against several sources, with each method mapping to one
 * Retrofit endpoint and yielding AllProductsBean, so results share one type whatever the source.
 * Tokens are read at call time, as in the other request classes.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProductListRequest {

    private String baseUrl;

    public ProductListRequest(){
        baseUrl = baseUrl;
    }

    /**
     * Uses getPddProductListBySearchNew, while fetchProductSales calls getPddProductListBySearch
     * without the New suffix.
     */
    public rx.Observable<AllProductsBean> searchPdd(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getPddProductListBySearchNew("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> fetchProductDetail(HashMap<String, String> params) {
        // Calls getTaoBaoProductDetailList and returns AllProductsBean, like the list calls.
        return RetrofitClient.getApiService().getTaoBaoProductDetailList("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> fetchProductSales(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getPddProductListBySearch("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 淘宝搜索 (GoodsPresenter.searchTaobao)
    public rx.Observable<AllProductsBean> searchTaobao(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getTaobaoSearchNew("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 京东搜索 (GoodsPresenter.searchJd)
    public rx.Observable<AllProductsBean> searchJd(HashMap<String, String> params) {
        // Calls getJdProductListBySearch, while ProductRequest.fetchJdProductsBySearch uses
        // getJDProductListBySearch with different casing.
        return RetrofitClient.getApiService().getJdProductListBySearch("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }
}
