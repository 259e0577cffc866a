/*
 * Declares one no-argument request for a search-help URL and one callback that receives it as a
 * SearchH5HelpUrlBean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.SearchH5HelpUrlBean;

public interface SearchHelpContract {
    interface SearchHelpView extends BaseView {
        void showSearchHelpUrl(SearchH5HelpUrlBean searchH5HelpUrlBean);
    }
    interface SearchHelpPresenter extends Presenter{
        void loadSearchHelpUrl();
    }
}
