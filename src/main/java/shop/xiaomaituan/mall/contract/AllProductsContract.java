package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;

public interface AllProductsContract {
    interface AllProductsView extends BaseView {
        void showAllProducts(AllProductsBean data);
        void showCommon(CommonBean data);
    }

    interface AllProductsPresenter extends Presenter{
        void loadAllProducts(HashMap<String, String> param);
        void loadCommon(HashMap<String, String> param);

    }
}
