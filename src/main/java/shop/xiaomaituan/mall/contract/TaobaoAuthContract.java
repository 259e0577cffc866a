/*
 * Pairs a presenter that requests authorization data with a string-keyed parameter map and a view
 * that shows the returned TaobaoAuthBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.TaobaoAuthBean;

public interface TaobaoAuthContract {
    interface TaobaoAuthPresenter extends Presenter{
        void loadTaobaoAuth(HashMap<String, String> param);

    }
    interface TaobaoAuthView extends BaseView{
        void showTaobaoAuth(TaobaoAuthBean taobaoAuthBean);
    }

}
