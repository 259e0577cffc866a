/*
 * Declares the presenter and view for the featured home screen. SealsPresenter starts loads
 * (banner, two activity statuses, products by page and page size) and reports clicks. SealsView
 * receives loaded beans, with separate callbacks for a product page, for appended products and for
 * an AlipayCommand.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AlipayCommand;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;

/**
 * 精选首页: 轮播图、红包活动、免单活动、商品列表
 */
public interface SealsContract {
    interface SealsPresenter extends Presenter {
        void loadBanner();
        void loadActivityStatus();
        void loadFreeActivityStatus();
        void loadProducts(int page, int pageSize);
        void loadExtraProducts(int page, int pageSize);
        void reportRedPacketClick();
        /**
         * reportBannerClick takes a param map, while reportRedPacketClick takes nothing.
         */
        void reportBannerClick(HashMap<String, String> param);
    }
    interface SealsView extends BaseView {
        void onBannerLoaded(SealsBannerBean banner);
        void onActivityStatusLoaded(ActivityStatusBean activityStatus);
        void showFreeActivity(FreeActivityStatusBean status);
        void onProductPageLoaded(AllProductsBean allProducts);
        void appendProducts(AllProductsBean products);
        void onAlipayCommandLoaded(AlipayCommand alipay);
    }
}
