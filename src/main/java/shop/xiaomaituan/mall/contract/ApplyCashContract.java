/*
 * Pairs a cash-application view with its presenter. applyCash and sendSmsCode take string-keyed
 * parameter maps, loadImageCode takes a single string, and results come back through four view
 * callbacks, one per bean type.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;

public interface ApplyCashContract {
    interface ApplyCashView extends BaseView {
        void showApplyCashResult(CommonBean commonBean);
        void showImageCode(ImageCodeBean imageCodeBean);
        void showUserInfo(UserInfoBean userInfoBean);
        void showVerification(VerificationBean verificationBean);
    }
    interface ApplyCashPresenter extends Presenter{
        /**
         * The interface does not fix the parameter keys; the map's contents must match what the
         * implementation reads.
         */
        void applyCash(HashMap<String, String> param);
        void loadImageCode(String member);
        void sendSmsCode(HashMap<String, String> param);
        void loadUserInfo();
    }


}
