package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.RegisterInputInviteBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;

public interface RegisterContract {

    interface RegisterView extends BaseView {
        void showRegisterResult(CommonBean data);
        void showInviteInfo(RegisterInputInviteBean data);
        void showUserInfo(UserInfoBean data);
        void showLoginResult(UserLoginBean data);
    }

    interface RegisterPresenter extends Presenter{
        void registerUser(HashMap<String, String> param);
        void loginUser(HashMap<String, String> param);
        void initSubscriptions();
        void submitRegister(HashMap<String, String> param);

    }

}
