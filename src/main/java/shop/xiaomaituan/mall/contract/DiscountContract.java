/*
 * Nests a presenter with three loads, each taking a HashMap of string parameters, and a view with
 * three callbacks that all accept AllProductsBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;

public interface DiscountContract {

    interface ProductListPresenter extends Presenter {
        void loadProductsPage(HashMap<String, String> params);

        void loadTaobaoFeatured(HashMap<String, String> params);

        void loadTaobaoTypeProducts(HashMap<String, String> params);
    }


    interface ProductListView extends BaseView {

        /**
         * All three callbacks take the same AllProductsBean type, so the method called, not the
         * bean's type, tells which product list a result belongs to.
         */
        void showAllProducts(AllProductsBean mAllProducts);


        void showFeaturedProducts(AllProductsBean mAllProducts);

        void showTaobaoTypeProducts(AllProductsBean mAllProducts);
    }
}
