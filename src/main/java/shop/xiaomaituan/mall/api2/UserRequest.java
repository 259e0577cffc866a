/*
 * Bundles addApplyCash with SMS code, image code and user info calls. Each is an Observable from
 * RetrofitClient.getApiService() carrying a new random token and the SealsApplication.token
 * current at call time.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class UserRequest {

    /**
     * Submits params to addApplyCash and reports back only a CommonBean.
     */
    public rx.Observable<CommonBean> addApplyCash(HashMap<String, String> params) {
        return RetrofitClient.getApiService().addApplyCash("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<VerificationBean> sendSmsCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getVerificationCodeNew("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取用户信息
    public rx.Observable<UserInfoBean> fetchUserInfo() {
        // As in fetchAccountInfo, the session token goes both in the shared slot and as
        // getUserBaseInfo's own argument.
        return RetrofitClient.getApiService().getUserBaseInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, SealsApplication.token);
    }

    // 获取图形验证码
    public rx.Observable<ImageCodeBean> fetchUserImageCode(String code) {
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, code);
    }

}
