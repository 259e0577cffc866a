/*
 * Pairs the product-detail view with a presenter of seven requests, each taking a string parameter
 * map. Several of the seven view callbacks share bean types: showAllProducts and
 * showRelatedProducts take AllProductsBean, showProductDetail and showProductDetailExtra take
 * ProductDetailBean, and showProductShare and showProductShareExtra take ProductShareBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;

public interface ProductDetailContract {
    interface ProductDetailView extends BaseView {
        void showAllProducts(AllProductsBean data);
        /**
         * Takes the generic CommonBean and is the only callback here without a product-specific
         * type.
         */
        void showCommon(CommonBean data);
        void showProductDetail(ProductDetailBean data);
        void showProductShare(ProductShareBean data);
        void showRelatedProducts(AllProductsBean data);
        void showProductDetailExtra(ProductDetailBean data);
        void showProductShareExtra(ProductShareBean data);
    }

    interface ProductDetailPresenter extends Presenter{
        void loadProductDetail(HashMap<String, String> param);
        void loadProductShare(HashMap<String, String> param);
        void loadShareContent(HashMap<String, String> param);
        void loadRecommendProducts(HashMap<String, String> param);
        void addToFavorites(HashMap<String, String> param);
        void loadPddProductsByOptId(HashMap<String, String> param);
        void loadPddProductDetail(HashMap<String, String> param);

    }

}
