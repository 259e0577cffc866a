/*
 * Declares a presenter with a single checkLaunchTime request and a view that adds nothing to
 * BaseView.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;

public interface EmptyContract {
    interface EmptyView extends BaseView {

    }

    interface EmptyPresenter extends Presenter{
        void checkLaunchTime();
    }


}
