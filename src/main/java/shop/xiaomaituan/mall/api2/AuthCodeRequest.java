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

    public rx.a_2<UserLoginBean> loginByCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().loginByCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<VerificationBean> verifyAuthCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().verifyCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<CommonBean> sendAuthCode(String code) {
        return RetrofitClient.getApiService().sendAuthCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, code);
    }

    // 获取图形验证码
    public rx.a_2<ImageCodeBean> fetchAuthImage(String clientKey) {
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, clientKey);
    }

    public rx.a_2<CommonBean> submitAuthCode(HashMap<String, String> params) {
        return RetrofitClient.getApiService().submitAuthCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
