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

    public rx.a_2<VerificationBean> verifyAccount(HashMap<String, String> params) {
        return RetrofitClient.getApiService().verifyCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<UserLoginBean> loginAccount(HashMap<String, String> params) {
        return RetrofitClient.getApiService().loginAccount("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取图形验证码
    public rx.a_2<ImageCodeBean> fetchAccountImage(String clientKey) {
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, clientKey);
    }

    // 微信登录
    public rx.a_2<WechatLoginBean> loginAccountByWechat(HashMap<String, String> params) {
        return RetrofitClient.getApiService().loginByWechat("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取用户个人信息
    public rx.a_2<UserInfoBean> fetchAccountInfo() {
        return RetrofitClient.getApiService().getUserInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, SealsApplication.token);
    }

}
