/*
 * Pairs a presenter for password reset, image-code fetch and SMS-code send with a view that
 * receives the three kinds of result, each as its own bean type.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;

public interface VerificationContract {
    interface View extends BaseView {
        void showVerifyResult(CommonBean data);
        void showImageCode(ImageCodeBean data);
        void showVerification(VerificationBean data);
    }
    /**
     * This nested type is named Presenter like its base type, so the base is written with its full
     * package name.
     */
    interface Presenter extends shop.xiaomaituan.mall.base.Presenter {
        void resetPassword(HashMap<String, String> param);
        /**
         * Takes a single String, while the other two calls take parameter maps.
         */
        void getImageCode(String member);
        void sendSmsCode(HashMap<String, String> param);
    }

}
