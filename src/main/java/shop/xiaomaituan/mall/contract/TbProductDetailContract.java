package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;

public interface TbProductDetailContract {
    interface TbProductDetailView extends BaseView {
        void showTbProductDetail(ProductDetailTbBean productDetailTbBean);
        void showTbProductShare(ProductShareBean productShareBean);
    }
    interface TbProductDetailPresenter extends Presenter{
        void loadTbProductDetail(HashMap<String, String> param);
        void loadTbProductShare(HashMap<String, String> param);
    }

}
