/*
 * Groups three login-related API calls: password login, WeChat login and fetching the user's
 * profile. Each returns an rx.Observable from RetrofitClient's shared service. Every call reads
 * the static SealsApplication.token at the moment it is made, so any call made after that field
 * changes sends the new value.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class LoginRequest {

    public rx.Observable<UserLoginBean> loginByPassword(HashMap<String, String> params) {
        return RetrofitClient.getApiService().login("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 微信登录
    public rx.Observable<WechatLoginBean> loginByWechat(HashMap<String, String> params) {
        return RetrofitClient.getApiService().setWechatLogin("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取用户个人信息
    public rx.Observable<UserInfoBean> fetchUserInfo() {
        // The token is passed twice: once in the sixth position shared by every call here, and
        // again as this endpoint's extra argument.
        return RetrofitClient.getApiService().getUserBaseInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, SealsApplication.token);
    }

}
