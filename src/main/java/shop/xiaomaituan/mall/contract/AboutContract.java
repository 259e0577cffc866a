/*
 * Pairs a view that renders about-page data with a presenter that loads it from a string-keyed
 * parameter map.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AboutBean;

public interface AboutContract {
    interface AboutView extends BaseView {
        void showAbout(AboutBean aboutBean);
    }
    interface AboutPresenter extends Presenter{
        void loadAbout(HashMap<String, String> param);
    }
}
