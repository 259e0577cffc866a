/*
 * Loads promoted-member lists and member level info through the shared Retrofit service, returning
 * the service's Observables without subscribing. The random token and SealsApplication.token sent
 * with each call are both read when the method runs.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.MemberBean;
import shop.xiaomaituan.mall.bean.callback.MemberInfoBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 会员Api.
 */
public class MemberApi {

    /**
     * Forwards the level map to getPromotionMembers; getMember below sends the identical request.
     */
    public rx.Observable<MemberBean> getMemberList(HashMap<String, String> level) {
        return RetrofitClient.getApiService().getPromotionMembers("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, level);
    }

    /**
     * 获取等级价格.
     */
    public rx.Observable<MemberInfoBean> getMemberInfo() {
        // Sends no parameters besides the random token and SealsApplication.token, and returns
        // MemberInfoBean from getStandardCountApi.
        return RetrofitClient.getApiService().getStandardCountApi("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    // 推广好友列表 (MemberPresenter.loadMember)
    public rx.Observable<MemberBean> getMember(HashMap<String, String> level) {
        return RetrofitClient.getApiService().getPromotionMembers("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, level);
    }
}
