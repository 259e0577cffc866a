/*
 * Nests a presenter with eight requests, each taking a HashMap of string parameters, and a view
 * with seven callbacks across four result types.
 */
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

        void loadMarketingList(HashMap<String, String> params);

        void loadTaobaoSidAndRid(HashMap<String, String> params);

        void loadProductShare(HashMap<String, String> params);

        void loadJdShare(HashMap<String, String> params);

        void loadPddShare(HashMap<String, String> params);

        void recordCommunityShare(HashMap<String, String> params);

        void loadReplaceContent(HashMap<String, String> params);
    }


    interface ShareView extends BaseView {

        /**
         * showCommunityList and showMarketingList both accept CommunityBean, so the two lists are
         * told apart only by which callback is invoked.
         */
        void showCommunityList(CommunityBean mCommunityBean);

        /**
         * showProductShare, showJdShare and showPddShare share the ProductShareBean type in the
         * same way.
         */
        void showProductShare(ProductShareBean mProductShare);

        void showReplaceContent(ReplaceContentBean mReplaceContentBean);

        void showSidAndRid(TaobaoSidAndRidBean mTaobaoSidAndRid);


        void showMarketingList(CommunityBean mCommunityBean);

        void showJdShare(ProductShareBean mProductShare);

        void showPddShare(ProductShareBean mProductShare);
    }
}
