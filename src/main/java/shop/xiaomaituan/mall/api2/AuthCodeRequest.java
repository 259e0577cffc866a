/*
 * Groups the calls used around code-based sign-in: image code, SMS code, code login, phone code
 * check and memberPush. Each returns an RxJava 1 Observable from RetrofitClient.getApiService(),
 * with the random token and SealsApplication.token fixed when the method is called. The class
 * keeps no state, so the order of calls is left to the caller.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class AuthCodeRequest {

    public rx.Observable<UserLoginBean> loginByCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getSmsLogin("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<VerificationBean> sendSmsCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getVerificationCodeNew("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    /**
     * Unlike the map-based calls, memberPush takes a single code string as the endpoint's last
     * argument.
     */
    public rx.Observable<CommonBean> memberPush(String code) {
        return RetrofitClient.getApiService().memberPush("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, code);
    }

    // 获取图形验证码
    public rx.Observable<ImageCodeBean> fetchAuthImage(String clientKey) {
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, clientKey);
    }

    /**
     * Checks a phone code via verificationPhoneCode and returns only a CommonBean, not a
     * UserLoginBean like loginByCode.
     */
    public rx.Observable<CommonBean> verifyPhoneCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().verificationPhoneCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
