/*
 * Fetches product lists by type, category, shop, free postage and featured picks, each a thin
 * wrapper returning the endpoint's AllProductsBean Observable. Several methods share an endpoint:
 * fetchPddProductsByType and getAllProducts both call getPddProdcutListByType2, and
 * fetchProductsByShop and fetchTaobaoProductsByType both call getTaoBaoProdcutListByType. Their
 * results differ only by the params the caller passes. Each call takes a fresh random token and
 * the SealsApplication.token current at call time.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProductRequest {

    public rx.Observable<AllProductsBean> fetchPddProductsByType(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getPddProdcutListByType2("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> fetchProductsByCategory(HashMap<String, String> params) {
        // Same endpoint as ProductSearchRequest.searchProducts: getProductListByLableId2.
        return RetrofitClient.getApiService().getProductListByLableId2("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> fetchProductsByShop(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getTaoBaoProdcutListByType("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> fetchTaobaoProductsByType(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getTaoBaoProdcutListByType("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> fetchFreePostageProducts(HashMap<String, String> params) {
        // getFreePostageProductList takes the caller's map unchanged, behind the shared leading
        // arguments.
        return RetrofitClient.getApiService().getFreePostageProductList("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> fetchJdProductsBySearch(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getJDProductListBySearch("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> fetchJdFeaturedProducts(HashMap<String, String> params) {
        // Calls getJDFeaturedRecommend, while ProductSearchRequest.searchTaobaoFeatured is the
        // matching call on getTaoBaoFeaturedRecommend.
        return RetrofitClient.getApiService().getJDFeaturedRecommend("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 拼多多分类商品 (KindDetailPresenter.loadAllProducts)
    public rx.Observable<AllProductsBean> getAllProducts(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getPddProdcutListByType2("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 淘宝分类商品 (KindDetailPresenter.loadAllProductsPage)
    public rx.Observable<AllProductsBean> getAllProductsPage(HashMap<String, String> params) {
        // Uses getTaoBaoProductListByClass, an endpoint no other method here calls.
        return RetrofitClient.getApiService().getTaoBaoProductListByClass("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 拼多多分类商品 (KindDetailPresenter.loadAllProductsSort)
    public rx.Observable<AllProductsBean> getAllProductsSort(HashMap<String, String> params) {
        // Uses getPddProdcutListByType, not the Type2 endpoint that getAllProducts and
        // fetchPddProductsByType call.
        return RetrofitClient.getApiService().getPddProdcutListByType("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }
}
