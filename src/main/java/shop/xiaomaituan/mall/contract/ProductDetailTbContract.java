/*
 * Groups a presenter and view pair in a public class, with both nested interfaces marked public so
 * code outside this package can implement them. The presenter declares ten requests, eight taking
 * a HashMap of string parameters and two, loadUserInfo and loadTaobaoMainData, taking none. The
 * view's ten callbacks reuse result types also used by ProductDetailContract2's view, without
 * ActiveUrlResultBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.CopyTxtDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;

public class ProductDetailTbContract {

    public interface ProductDetailTbPresenter extends Presenter {
        void loadTaobaoProductById(HashMap<String, String> params);

        void loadTaobaoSidAndRid(HashMap<String, String> params);

        void loadUserInfo();

        void loadTbDetailCoupon(HashMap<String, String> params);

        void loadTaobaoMainData();

        void loadProductDetail(HashMap<String, String> params);

        void loadTaobaoProductDetail(HashMap<String, String> params);

        void loadPddBuyLink(HashMap<String, String> params);

        void loadJdBuyLink(HashMap<String, String> params);

        void parseCopiedLink(HashMap<String, String> params);
    }


    public interface ProductDetailTbView extends BaseView {
        void showTbCoupon(TbCouponBean couponBean);

        void showCopyTxt(CopyTxtDetailBean copyTxtDetail);

        void showProductDetail(ProductDetailBean detailMainBean);

        void showProductDetailTb(ProductDetailTbBean detailTbBean);

        /**
         * openPddProduct and openJdProduct both take ProductShareBean, so the method chosen, not
         * the payload type, tells the two apart.
         */
        void openPddProduct(ProductShareBean mDetailShareBean);

        void showSealsBanner(SealsBannerBean sealsBanner);

        void showTaobaoDetail(TaobaoProductDetailBean taobaoDetail);

        void showDetailSidRid(TaobaoSidAndRidBean taobaoSidAndRid);

        void showDetailUser(UserInfoBean userInfo);

        void openJdProduct(ProductShareBean mDetailShareBean);

    }
}
