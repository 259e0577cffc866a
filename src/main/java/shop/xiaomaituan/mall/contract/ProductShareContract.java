/*
 * Declares a share view with one callback that receives a ProductShareBean. Its presenter loads a
 * share link and records a share, each from a string parameter map.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;

public interface ProductShareContract {
    interface ProductShareView extends BaseView {
        void showShare(ProductShareBean productShareBean);
    }
    interface ProductSharePresenter extends Presenter{
        void loadShareLink(HashMap<String, String> param);
        void recordShare(HashMap<String, String> param);
    }
}
