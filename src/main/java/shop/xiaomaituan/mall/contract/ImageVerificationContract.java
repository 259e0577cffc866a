package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;

public interface ImageVerificationContract {
    interface ImageVerificationView extends BaseView {
        void showCodeResult(CommonBean commonBean);
        void showImageCode(ImageCodeBean imageCodeBean);
        void showUserInfo(UserInfoBean userInfoBean);
        void showVerification(VerificationBean verificationBean);
    }
    interface ImageVerificationPresenter extends Presenter{
        void loadImage(HashMap<String, String> param);
        void sendCode(String member);
        void checkImage(HashMap<String, String> param);
        void initSubscriptions();
    }


}
