/*
 * Wraps card detail, image code, SMS code and the bindAlipay call. Each is an RxJava 1 Observable
 * built from RetrofitClient.getApiService() with a new random token and the current
 * SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CardDetailBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class CardRequest {

    public rx.Observable<CommonBean> bindAlipay(HashMap<String, String> params) {
        return RetrofitClient.getApiService().bindAlipay("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取名片详情
    public rx.Observable<CardDetailBean> fetchCardDetail() {
        // getCardDetail receives only the shared leading arguments, with no request map.
        return RetrofitClient.getApiService().getCardDetail("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.Observable<VerificationBean> sendSmsCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getVerificationCodeNew("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取图形验证码
    public rx.Observable<ImageCodeBean> fetchCardImageCode(String code) {
        // The code argument goes straight into the same last slot of getImageCode that clientKey
        // fills in the other image code methods.
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, code);
    }

}
