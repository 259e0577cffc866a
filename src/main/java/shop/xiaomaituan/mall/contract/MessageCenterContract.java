/*
 * Declares a presenter that loads message-center data from string parameters and a view that
 * receives the result as a MessageCenterBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.MessageCenterBean;

public interface MessageCenterContract {

    /**
     * Nested interfaces inside an interface are implicitly public and static.
     */
    interface MessageCenterPresenter extends Presenter {
        void loadMessageCenter(HashMap<String, String> params);
    }


    interface MessageCenterView extends BaseView {
        void showMessageCenter(MessageCenterBean messageCenterBean);
    }
}
