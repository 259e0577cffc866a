/*
 * Pairs a presenter that loads balance details from a string-keyed parameter map with a view that
 * shows the resulting BalanceDetailBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.BalanceDetailBean;

public interface BalanceDetailContract {
    interface BalanceDetailPresenter extends Presenter{
        void loadBalanceDetail(HashMap<String, String> param);
    }

    interface BalanceDetailView extends BaseView{
        void showBalanceDetail(BalanceDetailBean balanceDetailBean);
    }

}
