/*
 * Pairs a presenter that loads a type list for an int member with a view that shows it as a
 * GetTypeBean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;

public interface TypeContract {
    interface TypePresenter extends Presenter{
        void loadTypeList(int member);
    }


    interface TypeView extends BaseView{
        void showTypeList(GetTypeBean getTypeBean);
    }


}
