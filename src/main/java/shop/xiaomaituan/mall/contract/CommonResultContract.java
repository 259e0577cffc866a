/*
 * Pairs a view that shows a CommonBean result with a presenter that loads it from a string-keyed
 * parameter map.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;

public interface CommonResultContract {
    interface CommonResultView extends BaseView{
        void showCommonResult(CommonBean commonBean);

    }
    interface CommonResultPresenter extends Presenter{
        void loadCommonResult(HashMap<String, String> param);
    }

}
