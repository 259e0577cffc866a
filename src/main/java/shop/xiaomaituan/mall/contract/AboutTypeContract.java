/*
 * Pairs a view with three render callbacks and a presenter that loads about details from a
 * parameter map, or type data from an int member.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;

public interface AboutTypeContract {
    interface AboutTypeView extends BaseView {
        void showAboutDetail(AboutBean data);
        void showTypeItems(GetTypeBean data);
        void showTypeSummary(GetTypeBean data);
    }
    interface AboutTypePresenter extends Presenter{
        void loadAboutDetail(HashMap<String, String> param);
        /**
         * Both type loaders take a plain int member rather than a parameter map, unlike
         * loadAboutDetail.
         */
        void loadAboutType(int member);

        void loadTypeItem(int member);

    }

}
