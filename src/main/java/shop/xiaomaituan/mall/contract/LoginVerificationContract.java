package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;

public interface LoginVerificationContract {

    interface LoginVerificationView extends BaseView {
        void showCommonResult(CommonBean data);
        void showImageCode(ImageCodeBean data);
        void showUserLogin(UserLoginBean data);
        void showVerification(VerificationBean data);
        void showCommonExtra(CommonBean data);
    }
    interface LoginVerificationPresenter extends Presenter{
        void loginWithCode(HashMap<String, String> param);
        void sendCode(String member);
        void loginWithPassword(HashMap<String, String> param);
        void sendLoginCode(String member);
        void loginWithWechat(HashMap<String, String> param);
    }

}
