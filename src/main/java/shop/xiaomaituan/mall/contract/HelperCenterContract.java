/*
 * Nests a presenter with a single argument-free load request and a view with one callback that
 * accepts a HelperCenterBean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.HelperCenterBean;

public interface HelperCenterContract {

    interface HelperCenterPresenter extends Presenter {
        void loadHelperCenter();
    }


    interface HelperCenterView extends BaseView {
        void showHelperCenter(HelperCenterBean helperCenterBean);
    }
}
