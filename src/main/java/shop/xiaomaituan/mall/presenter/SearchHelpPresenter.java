/*
 * Fetches a single help URL record for a SearchHelpView. loadSearchHelpUrl calls
 * getSearchH5HelpUrl on the Rx IO scheduler, observes on the Android main thread and adds the
 * subscription to the inherited subscriptions. It then forwards the SearchH5HelpUrlBean to
 * view.showSearchHelpUrl, or the error to view.getError.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.api2.SearchHelpApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.SearchH5HelpUrlBean;
import shop.xiaomaituan.mall.contract.SearchHelpContract;

public class SearchHelpPresenter extends BasePresenter<SearchHelpContract.SearchHelpView>
        implements SearchHelpContract.SearchHelpPresenter {
    /**
     * Built once in the constructor and reused by every loadSearchHelpUrl call.
     */
    private SearchHelpApi model;

    public SearchHelpPresenter(SearchHelpContract.SearchHelpView view) {
        super(view);
        model = new SearchHelpApi();
    }

    @Override
    public void loadSearchHelpUrl() {
        subscriptions.add(
                model.getSearchH5HelpUrl()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<SearchH5HelpUrlBean>() {
                                    @Override
                                    public void onNext(SearchH5HelpUrlBean searchH5HelpUrlBean) {
                                        handleSearchHelpUrl(searchH5HelpUrlBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    private void handleSearchHelpUrl(SearchH5HelpUrlBean urlBean) {
        view.showSearchHelpUrl(urlBean);
    }
}
