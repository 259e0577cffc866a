/*
 * Exposes the about request: getAbout passes a caller-built map to the service's getVersionCheck
 * call and returns its Observable of AboutBean.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class AboutApi {
    public rx.Observable<AboutBean> getAbout(HashMap<String, String> map){
        // SealsApplication.token and a newly generated token are read on every call.
        return RetrofitClient.getApiService().getVersionCheck("","","", MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }
}
