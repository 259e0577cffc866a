/*
 * Fetches GetTypeBean data for a given type by forwarding it to the service's getType method.
 */
package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class TypeApi {
    public rx.Observable<GetTypeBean> getType(int type){
        // The type is passed on unchecked.
        return RetrofitClient.getApiService().getType("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,type);
    }
}
