/*
 * Covers the calls around binding a phone number: image code, SMS code, setBindingPhone and user
 * info. Each is returned as an Observable from RetrofitClient.getApiService() with the current
 * SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class MemberRequest {

    /**
     * bindPhone yields a UserLoginBean, the same type as the login calls, not a CommonBean.
     */
    public rx.Observable<UserLoginBean> bindPhone(HashMap<String, String> params) {
        return RetrofitClient.getApiService().setBindingPhone("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<VerificationBean> sendSmsCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getVerificationCodeNew("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取图形验证码
    public rx.Observable<ImageCodeBean> fetchMemberImageCode(String clientKey) {
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, clientKey);
    }

    // 获取用户信息
    public rx.Observable<UserInfoBean> fetchMemberInfo() {
        // Passes SealsApplication.token both in the shared leading slot and as getUserBaseInfo's
        // own argument, like fetchAccountInfo and fetchUserInfo.
        return RetrofitClient.getApiService().getUserBaseInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, SealsApplication.token);
    }

}
