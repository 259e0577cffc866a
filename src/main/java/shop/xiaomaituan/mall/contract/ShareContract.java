package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommunityBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.ReplaceContentBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;

public interface ShareContract {

    interface SharePresenter extends Presenter {
        void loadCommunityList(HashMap<String, String> params);

        void loadShareInfo(HashMap<String, String> params);

        void loadReplaceContent(HashMap<String, String> params);

        void loadSidAndRid(HashMap<String, String> params);

        void loadShareCoupon(HashMap<String, String> params);

        void loadShareLink(HashMap<String, String> params);

        void loadShareImage(HashMap<String, String> params);

        void loadShareStats(HashMap<String, String> params);
    }


    interface ShareView extends BaseView {

        void showCommunityList(CommunityBean mCommunityBean);

        void showProductShare(ProductShareBean mProductShare);

        void showReplaceContent(ReplaceContentBean mReplaceContentBean);

        void showSidAndRid(TaobaoSidAndRidBean mTaobaoSidAndRid);


        void showCommunityError(CommunityBean mCommunityBean);

        void showShareError(ProductShareBean mProductShare);

        void showShareResult(ProductShareBean mProductShare);
    }
}
