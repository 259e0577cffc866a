package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class LoginRequest {

    public rx.a_2<UserLoginBean> loginByPassword(HashMap<String, String> params) {
        return RetrofitClient.getApiService().loginByPassword("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 微信登录
    public rx.a_2<WechatLoginBean> loginByWechat(HashMap<String, String> params) {
        return RetrofitClient.getApiService().loginByWechat("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取用户个人信息
    public rx.a_2<UserInfoBean> fetchUserInfo() {
        return RetrofitClient.getApiService().getUserInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, SealsApplication.token);
    }

}
