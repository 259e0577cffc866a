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

    public rx.a_2<CommonBean> submitUserForm(HashMap<String, String> params) {
        return RetrofitClient.getApiService().submitUserForm("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<VerificationBean> verifyUserForm(HashMap<String, String> params) {
        return RetrofitClient.getApiService().verifyCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取用户信息
    public rx.a_2<UserInfoBean> fetchUserInfo() {
        return RetrofitClient.getApiService().getUserInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, SealsApplication.token);
    }

    // 获取图形验证码
    public rx.a_2<ImageCodeBean> fetchUserImageCode(String code) {
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, code);
    }

}
