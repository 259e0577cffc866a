/*
 * Declares the view and presenter sides of a product detail screen. The presenter takes request
 * parameters as a HashMap of strings, for one detail load and one share load. The view has one
 * show method for each result bean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;

public interface JdProductDetailContract {
    interface JdProductDetailView extends BaseView {
        void showJdProductDetail(ProductDetailTbBean productDetailTbBean);
        void showJdProductShare(ProductShareBean productShareBean);
    }
    interface JdProductDetailPresenter extends Presenter{
        void loadJdProductDetail(HashMap<String, String> param);
        void loadJdProductShare(HashMap<String, String> param);
    }

}
