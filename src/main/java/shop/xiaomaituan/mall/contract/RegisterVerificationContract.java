package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;

public interface RegisterVerificationContract {

    interface RegisterVerificationView extends BaseView {
        void showImageCode(ImageCodeBean data);
        void showUserInfo(UserInfoBean data);
        void showUserLogin(UserLoginBean data);
        void showVerification(VerificationBean data);
        void showWechatLogin(WechatLoginBean data);
    }
    interface RegisterVerificationPresenter extends Presenter{
        void registerUser(HashMap<String, String> param);
        void sendRegisterCode(String member);
        void bindPhone(HashMap<String, String> param);
        void initSubscriptions();
        void bindWechat(HashMap<String, String> param);
    }

}
