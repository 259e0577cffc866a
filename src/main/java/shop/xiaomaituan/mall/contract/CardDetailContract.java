/*
 * Pairs a card-detail view with a presenter that binds an account, fetches an image code, sends an
 * SMS code and loads card details. The view has one callback per response bean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CardDetailBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;

public interface CardDetailContract {
    interface CardDetailView extends BaseView {
        void showCardDetail(CardDetailBean data);
        /**
         * Receives a generic CommonBean, distinct from the CardDetailBean passed to
         * showCardDetail.
         */
        void showCardResult(CommonBean data);
        void showImageCode(ImageCodeBean data);
        void showVerification(VerificationBean data);
    }
    interface CardDetailPresenter extends Presenter{
        void bindAlipayAccount(HashMap<String, String> param);
        void loadImageCode(String member);
        void sendSmsCode(HashMap<String, String> param);
        void loadCardDetail();
    }

}
