package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;

public interface VerificationContract {
    interface VerificationView extends BaseView {
        void showVerifyResult(CommonBean data);
        void showImageCode(ImageCodeBean data);
        void showVerification(VerificationBean data);
    }
    interface VerificationPresenter extends Presenter{
        void loadImageCode(HashMap<String, String> param);
        void sendVerificationCode(String member);
        void verifyCode(HashMap<String, String> param);
    }

}
