/*
 * Pairs a phone-registration view with a presenter of five requests. pushToMember and
 * loadImageCode each take a single string named member; the other three take string parameter
 * maps.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;

public interface RegisterPhoneContract {

    interface RegisterPhoneView extends BaseView {
        /**
         * showCommonResult and showPhoneCodeResult both receive CommonBean, so the view separates
         * the two outcomes by callback, not by type.
         */
        void showCommonResult(CommonBean data);
        void showImageCode(ImageCodeBean data);
        void showUserLogin(UserLoginBean data);
        void showVerification(VerificationBean data);
        void showPhoneCodeResult(CommonBean data);
    }
    interface RegisterPhonePresenter extends Presenter{
        void loginWithCode(HashMap<String, String> param);
        void pushToMember(String member);
        void sendSmsCode(HashMap<String, String> param);
        void loadImageCode(String member);
        void verifyPhoneCode(HashMap<String, String> param);
    }

}
