/*
 * Groups a presenter and view pair inside a public class rather than an interface. Members of a
 * class default to package access, so both nested interfaces are marked public to be reachable
 * from other packages. The presenter declares thirteen requests: eleven take a HashMap of string
 * parameters, and loadUserInfo and refreshDetailShare take none. The view declares thirteen
 * callbacks, ten named for results and three whose names mark error or empty cases while reusing
 * ActiveUrlResultBean and ProductShareBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.ActiveUrlResultBean;
import shop.xiaomaituan.mall.bean.callback.CopyTxtDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;

public class ProductDetailContract2 {

    public interface ProductDetailPresenter extends Presenter {
        void loadDetailMain(HashMap<String, String> params);

        void loadDetailSub(HashMap<String, String> params);

        void loadUserInfo();

        void loadDetailCoupon(HashMap<String, String> params);

        void refreshDetailShare();

        void loadDetailShare(HashMap<String, String> params);

        void loadDetailSeller(HashMap<String, String> params);

        void loadDetailBanner(HashMap<String, String> params);

        void loadDetailCopy(HashMap<String, String> params);

        void loadDetailUser(HashMap<String, String> params);

        void loadDetailTaobao(HashMap<String, String> params);

        void loadDetailActive(HashMap<String, String> params);

        void loadDetailSid(HashMap<String, String> params);
    }


    public interface ProductDetailView extends BaseView {
        /**
         * TbCouponBean is imported from the bean package itself, while every other result type in
         * this view comes from bean.callback.
         */
        void showTbCoupon(TbCouponBean couponBean);

        void showActiveUrl(ActiveUrlResultBean activeUrlResult);

        void showCopyTxt(CopyTxtDetailBean copyTxtDetail);

        void showProductDetail(ProductDetailBean detailMainBean);

        void showProductDetailTb(ProductDetailTbBean detailTbBean);

        void showDetailShare(ProductShareBean mDetailShareBean);

        void showSealsBanner(SealsBannerBean sealsBanner);

        void showTaobaoDetail(TaobaoProductDetailBean taobaoDetail);

        void showDetailSidRid(TaobaoSidAndRidBean taobaoSidAndRid);

        void showDetailUser(UserInfoBean userInfo);


        /**
         * showActiveUrl, showActiveError and showActiveEmpty all take ActiveUrlResultBean, so an
         * implementation signals the outcome by which method it calls rather than by the payload
         * type.
         */
        void showActiveError(ActiveUrlResultBean activeUrlResult);

        /**
         * Shares ProductShareBean with showDetailShare, so the error callback and the normal share
         * callback receive the same type.
         */
        void showDetailShareError(ProductShareBean mDetailShareBean);

        void showActiveEmpty(ActiveUrlResultBean activeUrlResult);
    }
}
