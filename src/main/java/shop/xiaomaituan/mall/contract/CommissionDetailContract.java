/*
 * Pairs a presenter that requests commission details with a string-keyed parameter map and a view
 * that receives them as an EstimateCommissionDetailBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.EstimateCommissionDetailBean;

public interface CommissionDetailContract {
    interface CommissionDetailPresenter extends Presenter {
        void loadCommissionDetail(HashMap<String, String> param);
    }
    interface CommissionDetailView extends BaseView {
        void showCommissionDetail(EstimateCommissionDetailBean estimateCommissionDetailBean);
    }
}
