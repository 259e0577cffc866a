/*
 * Fetches online service data with a single parameterless call to getOnlineService on the shared
 * API service.
 */
package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.OnlineServiceBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class OnlineServiceApi {
    public rx.Observable<OnlineServiceBean> getOnlineService(){
        // Uses the same fixed leading arguments as the other wrappers.
        return RetrofitClient.getApiService().getOnlineService("","","", MallUtils.generateRandomToken(),"", SealsApplication.token);
    }
}
