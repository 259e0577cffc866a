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
        void showCardResult(CommonBean data);
        void showImageCode(ImageCodeBean data);
        void showVerification(VerificationBean data);
    }
    interface CardDetailPresenter extends Presenter{
        void loadCardDetail(HashMap<String, String> param);
        void sendCardCode(String member);
        void bindCard(HashMap<String, String> param);
        void initSubscriptions();
    }

}
