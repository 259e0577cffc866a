/*
 * Pairs a profit view with its presenter. Here applyCash takes no arguments, unlike the map-based
 * applyCash in ApplyCashContract.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetProfitBean;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;

public interface ProfitContract {
    interface ProfitPresenter extends Presenter{
        void loadProfitPage(int member);
        void loadProfit();
        void applyCash();

    }
    interface ProfitView extends BaseView{
        /**
         * showProfit and showProfitDetail both take a GetProfitBean, so they differ only by the
         * callback name.
         */
        void showProfit(GetProfitBean getProfitBean);
        void showApplyCashStatus(IsAppyCashBean isAppyCashBean);
        void showProfitDetail(GetProfitBean getProfitBean);
    }
}
