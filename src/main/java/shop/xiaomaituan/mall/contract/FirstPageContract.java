/*
 * Pairs the first-page view with a presenter offering five requests: three take string parameter
 * maps, and one takes page and page_item ints. The view's showFirstPageProducts and
 * showFirstPageMore both take AllProductsBean, and handleLinkData takes a LinkDataBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.FirstPageBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;

public interface FirstPageContract {
    interface FirstPagePresenter extends Presenter {
        void loadFirstPageData(HashMap<String, String> param);
        void loadFirstPage(int page, int page_item);
        void loadFirstPageBanner(HashMap<String, String> param);
        /**
         * Unlike every other first-page load here, this one takes no arguments.
         */
        void loadHomeMainData();
        void loadFirstPageExtra(HashMap<String, String> param);
    }
    interface FirstPageView extends BaseView {
        void showFirstPageProducts(AllProductsBean allProductsBean);
        void showFirstPage(FirstPageBean firstPageBean);
        void handleLinkData(LinkDataBean linkDataBean);
        void showFirstPageMore(AllProductsBean allProductsBean);
    }


}
