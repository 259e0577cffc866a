/*
 * Fetches notices by passing the caller's parameter map to the service's getNotice call and
 * returning the resulting Observable.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.GetNoticeBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class NoticeApi {
    public rx.Observable<GetNoticeBean> getNotice(HashMap<String, String> list){
        // The generated token and SealsApplication.token are taken fresh on each call.
        return RetrofitClient.getApiService().getNotice("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,list);
    }
}
