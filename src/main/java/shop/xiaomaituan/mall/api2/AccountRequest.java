/*
 * Turns account calls into RxJava 1 Observables from the Retrofit service returned by
 * RetrofitClient.getApiService(). Every method fills the leading arguments the same way, with a
 * token from MallUtils.generateRandomToken() and SealsApplication.token. Both are read when the
 * method runs, so an Observable made before login keeps the token of that moment.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class AccountRequest {

    /**
     * Hits getVerificationCodeNew, the same endpoint the sendSmsCode methods of the other request
     * classes use.
     */
    public rx.Observable<VerificationBean> sendSmsCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getVerificationCodeNew("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    /**
     * Goes through getSmsLogin, the same call as AuthCodeRequest.loginByCode.
     */
    public rx.Observable<UserLoginBean> loginAccount(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getSmsLogin("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取图形验证码
    public rx.Observable<ImageCodeBean> fetchImageCode(String clientKey) {
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, clientKey);
    }

    // 微信登录
    public rx.Observable<WechatLoginBean> loginAccountByWechat(HashMap<String, String> params) {
        return RetrofitClient.getApiService().setWechatLogin("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取用户个人信息
    public rx.Observable<UserInfoBean> fetchAccountInfo() {
        // SealsApplication.token is passed twice: once in the shared leading slot and once as
        // getUserBaseInfo's own argument.
        return RetrofitClient.getApiService().getUserBaseInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, SealsApplication.token);
    }

}
