/*
 * Exposes the message query as an RxJava Observable, passing the caller's map to getMessage.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.MessageCenterBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 消息中心Api.
 */
public class MessageCenterApi {

    // 获取消息中心
    public rx.Observable<MessageCenterBean> getMessageCenter(HashMap<String, String> jsonObject) {
        // Each call generates a fresh random token and reads SealsApplication.token when it runs.
        return RetrofitClient.getApiService().getMessage("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }
}
