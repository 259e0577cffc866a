/*
 * Declares the paired interfaces for an activity screen: a presenter with nine request methods and
 * a view with seven callbacks, each callback taking one response bean. Requests carry int paging
 * values, a string-to-string parameter map, or nothing at all. The interfaces do not bind a given
 * request to a given callback; that pairing is left to the implementations.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AlipayCommand;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;

public interface ActivityContract {
    interface ActivityPresenter extends Presenter{

        void loadProducts(int member, int page_item);
        void loadLinkData(HashMap<String, String> param);
        void reportBannerClick(HashMap<String, String> param);
        void loadRecommendProducts(int page, int page_item);
        void loadMainBanners();
        void loadActivityStatus();
        void reportRedPacketClick();
        void loadFreeActivityStatus();
        void loadAlipayCommand();

    }

    interface ActivityView extends BaseView{
        void showActivityStatus(ActivityStatusBean activityStatusBean);
        void showAlipayCommand(AlipayCommand alipayCommand);

        /**
         * showRecommendProducts and showProducts both receive an AllProductsBean, so the view can
         * tell the two lists apart only by which callback is called.
         */
        void showRecommendProducts(AllProductsBean allProductsBean);
        void showFreeActivityStatus(FreeActivityStatusBean freeActivityStatusBean);
        void showLinkData(LinkDataBean linkDataBean);

        void showSealsBanner(SealsBannerBean sealsBannerBean);
        void showProducts(AllProductsBean allProductsBean);
    }

}
