/*
 * Groups the two share requests: fetching share content and recording that a share happened. Both
 * forward a caller map after the shared leading arguments, and neither calls the other, so the
 * caller decides whether to record a share after showing the content.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 分享
 */
public class ProductShareApi {
    public rx.Observable<ProductShareBean> getShareInfo(HashMap<String, String> map){
        return RetrofitClient.getApiService().getShareContent("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    /**
     * Yields only a CommonBean status, and nothing here ties it to an earlier getShareInfo result.
     */
    public rx.Observable<CommonBean> addShareRecord(HashMap<String, String> map){
        return RetrofitClient.getApiService().addShareRecord("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }
}
