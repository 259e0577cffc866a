package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;

public interface LoginContract {
    interface LoginView extends BaseView {
        void showImageCode(ImageCodeBean data);
        void showUserInfo(UserInfoBean data);
        void showUserLogin(UserLoginBean data);
        void showVerification(VerificationBean data);
    }
    interface LoginPresenter extends Presenter{
        void loginAccount(HashMap<String, String> param);
        void sendLoginCode(String member);
        void loginCode(HashMap<String, String> param);
        void initSubscriptions();
    }

}
