/*
 * Declares one no-argument load request on the presenter and one view callback that receives an
 * ApplyCashDetailBean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ApplyCashDetailBean;

public interface ApplyCashDetailContract {
    interface ApplyCashDetailPresenter extends Presenter {
        void loadApplyCashDetail();
    }
    interface ApplyCashDetailView extends BaseView {
        void showApplyCashDetail(ApplyCashDetailBean applyCashDetailBean);
    }
}
