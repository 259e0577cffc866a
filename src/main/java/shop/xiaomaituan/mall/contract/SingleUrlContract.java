/*
 * Pairs a presenter that loads from a single URL string, rather than a parameter map, with a view
 * that receives a SingleUrlBean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;

public interface SingleUrlContract {

    interface IPresenter extends Presenter {
        void loadSingleUrl(String url);
    }

    interface IView extends BaseView {
        void showSingleUrl(SingleUrlBean singUrlBean);
    }
}
