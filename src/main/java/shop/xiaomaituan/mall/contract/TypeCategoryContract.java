/*
 * Pairs a presenter that loads category data for an int member with a view that shows it as a
 * GetTypeBean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;

public interface TypeCategoryContract {
    interface TypeCategoryPresenter extends Presenter{
        void loadTypeCategory(int member);
    }

    interface TypeCategoryView extends BaseView{
        void showTypeCategory(GetTypeBean getTypeBean);
    }

}
