/*
 * Declares product-list loading: the presenter offers three load calls, each taking string
 * parameters, and the view has separate callbacks for a filled list, an error and an empty result,
 * each receiving an AllProductsBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;

public interface ProductsContract {

    interface ProductsPresenter extends Presenter {
        void loadAllProducts(HashMap<String, String> params);

        void loadAllProductsPage(HashMap<String, String> params);

        void loadAllProductsSort(HashMap<String, String> params);
    }


    interface ProductsView extends BaseView {

        void showAllProductList(AllProductsBean mAllProducts);

        void showAllProductsError(AllProductsBean mAllProducts);

        void showAllProductsEmpty(AllProductsBean mAllProducts);
    }
}
