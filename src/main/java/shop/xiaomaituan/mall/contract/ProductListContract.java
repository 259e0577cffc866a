package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;

public interface ProductListContract {
    interface ProductListView extends BaseView {
        void showProductList(AllProductsBean allProductsBean);
        void showProductSort(AllProductsBean allProductsBean);
    }
    interface ProductListPresenter extends Presenter{
        void loadProductList(HashMap<String, String> param);
        void loadProductSort(HashMap<String, String> param);
        void loadProductFilter(HashMap<String, String> param);
    }

}
