/*
 * Declares the presenter and view for collected products; both presenter requests take string
 * parameter maps.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;

public interface CollectedProductsContract {
    /**
     * The nested names use AllProducts rather than the contract's name, so implementers refer to
     * them as CollectedProductsContract.AllProductsView and
     * CollectedProductsContract.AllProductsPresenter.
     */
    interface AllProductsView extends BaseView {
        void showCollectedProducts(AllProductsBean data);
        void showProductCollectedResult(CommonBean data);
    }

    interface AllProductsPresenter extends Presenter{
        void loadCollectedProducts(HashMap<String, String> param);
        void setProductCollected(HashMap<String, String> param);

    }
}
