/*
 * Serves search with three list calls (by label id, by type and featured), all returning
 * AllProductsBean Observables built with a fresh random token and the current
 * SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProductSearchRequest {

    public rx.Observable<AllProductsBean> searchProducts(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductListByLableId2("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> searchTaobaoByType(HashMap<String, String> params) {
        // Shares getTaoBaoProdcutListByType with ProductRequest.fetchProductsByShop and
        // fetchTaobaoProductsByType.
        return RetrofitClient.getApiService().getTaoBaoProdcutListByType("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<AllProductsBean> searchTaobaoFeatured(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getTaoBaoFeaturedRecommend("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
