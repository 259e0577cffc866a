/*
 * Requests invitation data and records shares through the shared Retrofit service.
 * getInvitationFriends sends nothing beyond a new random token and SealsApplication.token.
 * addShareRecord forwards its map to the same addShareRecord call that the other Api classes use.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.InvitationFriendBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 邀请Api.
 */
public class InvitationApi {

    /**
     * 获取邀请信息.
     */
    public rx.Observable<InvitationFriendBean> getInvitationFriends() {
        return RetrofitClient.getApiService().getInvitationFriend("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.Observable<CommonBean> addShareRecord(HashMap<String, String> jsonObject){
        return RetrofitClient.getApiService().addShareRecord("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }
}
