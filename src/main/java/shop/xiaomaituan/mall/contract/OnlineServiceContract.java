/*
 * Declares one load request and one callback that receives an OnlineServiceBean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.OnlineServiceBean;

public interface OnlineServiceContract {
    /**
     * This interface is itself named Presenter, so the base type must be written with its full
     * name; the simple name here would refer to this interface and make it extend itself.
     */
    interface Presenter extends shop.xiaomaituan.mall.base.Presenter {
        void loadOnlineServices();
    }
    interface OnlineServiceView extends BaseView{
        void showOnlineService(OnlineServiceBean onlineServiceBean);
    }

}
