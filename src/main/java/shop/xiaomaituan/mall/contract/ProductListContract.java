/*
 * Declares three search requests that take string parameter maps and two result callbacks, both of
 * which receive AllProductsBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;

public interface ProductListContract {
    interface ProductListView extends BaseView {
        /**
         * Because both callbacks take the same bean type, the view can distinguish results only by
         * which method is called.
         */
        void showPddSearchResult(AllProductsBean allProductsBean);
        void showSearchResult(AllProductsBean allProductsBean);
    }
    interface ProductListPresenter extends Presenter{
        void searchPdd(HashMap<String, String> param);
        void searchTaobao(HashMap<String, String> param);
        void searchJd(HashMap<String, String> param);
    }

}
