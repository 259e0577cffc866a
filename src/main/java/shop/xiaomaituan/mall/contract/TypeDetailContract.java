/*
 * Pairs a presenter that loads type detail for an int member with a view that shows the resulting
 * GetTypeBean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;

public interface TypeDetailContract {
    interface TypeDetailPresenter extends Presenter{
        void loadTypeDetail(int member);
    }

    interface TypeDetailView extends BaseView{
        void showTypeDetail(GetTypeBean getTypeBean);
    }

}
