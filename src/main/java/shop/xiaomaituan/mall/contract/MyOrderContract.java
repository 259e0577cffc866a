/*
 * Declares three order-loading requests, each taking a string parameter map, and one view callback
 * taking MyOrderBean. The view therefore has no separate method for each order source.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.MyOrderBean;

public interface MyOrderContract {
    interface MyOrderView extends BaseView {
        void showMyOrders(MyOrderBean data);
    }
    interface MyOrderPresenter extends Presenter{
        void loadPddOrders(HashMap<String, String> param);
        void loadTaobaoOrders(HashMap<String, String> param);
        void loadJdOrders(HashMap<String, String> param);
    }
}
