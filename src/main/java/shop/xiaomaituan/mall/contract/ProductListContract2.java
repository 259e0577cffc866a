package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;

public interface ProductListContract2 {

    interface ProductListPresenter extends Presenter {
        void loadProductsPage(HashMap<String, String> params);

        void loadProductsFilter(HashMap<String, String> params);

        void loadProductsSort(HashMap<String, String> params);
    }


    interface ProductListView extends BaseView {

        void showAllProducts(AllProductsBean mAllProducts);


        void showProductsError(AllProductsBean mAllProducts);

        void showProductsEmpty(AllProductsBean mAllProducts);
    }
}
