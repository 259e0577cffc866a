/*
 * Pairs TaobaoView with TaobaoPresenter: seven requests, each taking a string parameter map, and
 * six view callbacks, each receiving a different bean type.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;

public interface TaobaoContract {
    interface TaobaoView extends BaseView {
        /**
         * Takes the only bean here imported from the bean package itself rather than its callback
         * subpackage.
         */
        void showTbCoupon(TbCouponBean tbCouponBean);
        void showTaobaoProducts(AllProductsBean allProductsBean);
        /**
         * showTaobaoDetail takes a ProductDetailTbBean, while showTaobaoProductDetail takes a
         * TaobaoProductDetailBean, so each detail result must go to the callback that matches its
         * type.
         */
        void showTaobaoDetail(ProductDetailTbBean productDetailTbBean);
        void showTaobaoShare(ProductShareBean productShareBean);
        void showTaobaoProductDetail(TaobaoProductDetailBean taobaoProductDetailBean);
        void showTaobaoSidRid(TaobaoSidAndRidBean taobaoSidAndRidBean);
    }
    interface TaobaoPresenter extends Presenter{
        void loadTaobaoProduct(HashMap<String, String> param);
        void loadTaobaoShare(HashMap<String, String> param);
        void loadTaobaoRelatedProducts(HashMap<String, String> param);
        void loadTaobaoCoupon(HashMap<String, String> param);
        void loadDtkProductDetail(HashMap<String, String> param);
        void loadTaobaoSidAndRid(HashMap<String, String> param);
        void loadTaobaoProductById(HashMap<String, String> param);
    }

}
