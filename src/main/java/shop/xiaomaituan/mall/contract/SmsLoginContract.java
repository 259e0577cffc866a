/*
 * Pairs an SMS-login view with a presenter of five requests covering SMS login, image codes,
 * sending SMS codes, user info and loginByWechat. loadImageCode takes one string, loadUserInfo
 * takes none, and the other three take string parameter maps. The view has one callback per bean
 * type.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;

public interface SmsLoginContract {

    interface SmsLoginView extends BaseView {
        void showImageCode(ImageCodeBean data);
        void showUserInfo(UserInfoBean data);
        void showUserLogin(UserLoginBean data);
        void showVerification(VerificationBean data);
        void showWechatLogin(WechatLoginBean data);
    }
    interface SmsLoginPresenter extends Presenter{
        void loginBySms(HashMap<String, String> param);
        void loadImageCode(String member);
        void sendSmsCode(HashMap<String, String> param);
        void loadUserInfo();
        void loginByWechat(HashMap<String, String> param);
    }

}
