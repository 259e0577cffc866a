/*
 * Pairs a presenter that loads group-return data from string parameters with a view that shows the
 * resulting GroupReturnBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GroupReturnBean;

/**
 * Because this is a class, its nested interfaces need explicit public modifiers.
 */
public class GroupReturnContract {

    public interface GroupReturnPresenter extends Presenter {
        void loadGroupReturn(HashMap<String, String> params);

    }


    public interface GroupReturnView extends BaseView {
        void showGroupReturn(GroupReturnBean groupReturnBean);
    }
}
