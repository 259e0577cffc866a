package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;

public interface ProductSortContract {
    interface ProductSortView extends BaseView {
        void showSortByPrice(AllProductsBean allProductsBean);
        void showSortBySales(AllProductsBean allProductsBean);
        void showSortByNew(AllProductsBean allProductsBean);
        void showSortByRating(AllProductsBean allProductsBean);
    }
    interface ProductSortPresenter extends Presenter{
        void loadSortByPrice(HashMap<String, String> param);
        void loadSortBySales(HashMap<String, String> param);
        void loadSortByNew(HashMap<String, String> param);
        void loadSortByRating(HashMap<String, String> param);
        void loadSortByCommission(HashMap<String, String> param);
    }

}
