package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProductSearchRequest {

    public rx.a_2<AllProductsBean> searchProducts(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductsByCategory("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> searchProductsByCategory(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductsByShop("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> searchProductsByShop(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getShopSearchProducts("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
