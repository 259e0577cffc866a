/*
 * Declares a presenter interface and a view interface that add no methods to the base interfaces
 * they extend.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;

public interface PlaceholderContract {

    interface EmptyPresenter extends Presenter {
    }

    interface EmptyView extends BaseView {
    }
}
