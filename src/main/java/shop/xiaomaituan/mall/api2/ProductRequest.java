package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProductRequest {

    public rx.a_2<AllProductsBean> fetchProducts(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProducts("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> fetchProductsByCategory(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductsByCategory("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> fetchProductsByShop(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductsByShop("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> fetchProductsByKeyword(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductsByKeyword("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> fetchProductsByPrice(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductsByPrice("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> fetchProductsBySales(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductsBySales("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> fetchProductsByTime(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductsByTime("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
