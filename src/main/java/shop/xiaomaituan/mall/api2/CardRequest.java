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

    public rx.a_2<CommonBean> submitCard(HashMap<String, String> params) {
        return RetrofitClient.getApiService().submitCard("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取名片详情
    public rx.a_2<CardDetailBean> fetchCardDetail() {
        return RetrofitClient.getApiService().getCardDetail("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.a_2<VerificationBean> verifyCard(HashMap<String, String> params) {
        return RetrofitClient.getApiService().verifyCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取图形验证码
    public rx.a_2<ImageCodeBean> fetchCardImageCode(String code) {
        return RetrofitClient.getApiService().getImageCode("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, code);
    }

}
