/*
 * Pairs a presenter that loads notices from a parameter map with a view that shows a
 * GetNoticeBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetNoticeBean;

public interface NoticeContract {
    /**
     * This nested type is named Presenter like its base type, so the base is written with its full
     * package name.
     */
    interface Presenter extends shop.xiaomaituan.mall.base.Presenter {
        void loadNotice(HashMap<String, String> param);
    }

    interface NoticeView extends BaseView {
        void showNotice(GetNoticeBean getNoticeBean);
    }
}
