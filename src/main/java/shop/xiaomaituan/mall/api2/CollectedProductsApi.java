/*
 * Forwards product-collection requests to the shared Retrofit service. getCollectedProducts passes
 * a filter map to getMyCollectedProduct and yields AllProductsBean, and setProductCollected passes
 * its params to setProductCollected. Both attach a new random token and SealsApplication.token as
 * read when the method runs.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 产品列表Api.
 */
public class CollectedProductsApi {

    public rx.Observable<AllProductsBean> getCollectedProducts(HashMap<String, String> filter) {
        return RetrofitClient.getApiService().getMyCollectedProduct("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, filter);
    }

    // 商品筛选列表
    public rx.Observable<CommonBean> setProductCollected(HashMap<String, String> params){
        return RetrofitClient.getApiService().setProductCollected("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }
}
