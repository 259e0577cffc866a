/*
 * Pairs a presenter that can load and submit with a string-keyed parameter map with a view that
 * has a separate callback for each, both taking a CommonBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;

public interface CommonContract {
    interface CommonPresenter extends Presenter {
        void loadCommon(HashMap<String, String> param);
        void submitCommon(HashMap<String, String> param);
    }
    interface CommonView extends BaseView {
        void showCommon(CommonBean commonBean);
        void showCommonResult(CommonBean commonBean);
    }
}
