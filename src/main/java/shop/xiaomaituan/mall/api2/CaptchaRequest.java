/*
 * Fetches an image code, requests an SMS code and submits a form, each as an Observable from the
 * Retrofit service carrying the session token current at call time.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class CaptchaRequest {

    /**
     * Sends the form to getForgetPassword and yields a CommonBean.
     */
    public rx.Observable<CommonBean> submitCaptchaForm(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getForgetPassword("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    /**
     * Calls getVerificationCodeNew, the SMS code endpoint shared with the sendSmsCode methods of
     * the other request classes.
     */
    public rx.Observable<VerificationBean> verifyCaptchaForm(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getVerificationCodeNew("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取图形验证码
    public rx.Observable<ImageCodeBean> fetchImageCode(String clientKey) {
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, clientKey);
    }

}
