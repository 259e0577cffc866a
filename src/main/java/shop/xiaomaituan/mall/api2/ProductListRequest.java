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

    public rx.a_2<AllProductsBean> fetchProductList(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductList("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> fetchProductDetail(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductDetail("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<AllProductsBean> fetchProductSales(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductSales("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
