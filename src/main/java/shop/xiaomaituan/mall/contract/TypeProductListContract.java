/*
 * Declares the view and presenter sides of a product list screen. The presenter has five load
 * methods, and each takes a HashMap of string parameters. The view has four show methods, for the
 * Pdd, Taobao, JD and free-postage lists, and each receives an AllProductsBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;

public interface TypeProductListContract {
    interface ProductSortView extends BaseView {
        void showPddProducts(AllProductsBean allProductsBean);
        void showTaobaoProducts(AllProductsBean allProductsBean);
        void showJdProducts(AllProductsBean allProductsBean);
        void showFreePostageProducts(AllProductsBean allProductsBean);
    }
    interface ProductSortPresenter extends Presenter{
        void loadPddProducts(HashMap<String, String> param);
        void loadTaobaoProducts(HashMap<String, String> param);
        void loadJdProducts(HashMap<String, String> param);
        void loadJdFeaturedProducts(HashMap<String, String> param);
        void loadFreePostageProducts(HashMap<String, String> param);
    }

}
