/*
 * Pairs a view and a presenter for finding an order. The presenter's findOrder takes a param map,
 * and the view's showFindOrderResult receives a CommonBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;

/**
 * 订单找回
 */
public interface FindOrderContract {
    interface IView extends BaseView {
        void showFindOrderResult(CommonBean commonBean);
    }

    interface IPresenter extends Presenter {
        void findOrder(HashMap<String, String> param);
    }
}
