/*
 * Supports a share-boost screen through a ShareRequest model: submitting a share record, fetching
 * a single URL for a given string and loading boost parameters. Each call is subscribed on the io
 * scheduler, observed on the Android main thread and kept in the inherited subscriptions
 * collection. The CommonBean reply from submitShare is discarded, while the URL and parameter
 * results go to their own view methods. Every error goes to view.getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ShareBoostParamBean;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;
import shop.xiaomaituan.mall.contract.ShareBoostContract;
import shop.xiaomaituan.mall.api2.ShareRequest;

public class ShareBoostPresenter extends BasePresenter<ShareBoostContract.ShareBoostView> implements ShareBoostContract.ShareBoostPresenter {

    /**
     * Created in the constructor and shared by the three calls.
     */
    private ShareRequest model;

    public ShareBoostPresenter(ShareBoostContract.ShareBoostView view) {
        super(view);
        this.model = new ShareRequest();
    }

    @Override
    public void recordShare(HashMap<String, String> params) {
        // Only failures of the submission are visible to the view; a successful CommonBean is cast
        // and then dropped.
        subscriptions.add(model.submitShare(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((CommonBean) obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }

                    public void handleBean(CommonBean bean) {
                        // the result is not shown; only errors reach the view
                    }
                }, context, "")));
    }

    @Override
    public void loadBoostUrl(String params) {
        // Unlike the other methods, this one takes a single String and passes it to fetchSingleUrl
        // as is.
        subscriptions.add(model.fetchSingleUrl(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // The raw callback types force the cast, which assumes fetchSingleUrl
                        // emits a SingleUrlBean.
                        handleBean((SingleUrlBean) obj);
                    }

                    public void handleBean(SingleUrlBean bean) {
                        view.showBoostUrl(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadBoostParams() {
        // Takes no parameters; the reply arrives as a ShareBoostParamBean and is passed to
        // showBoostParams.
        subscriptions.add(model.fetchShareBoostParam()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((ShareBoostParamBean) obj);
                    }

                    public void handleBean(ShareBoostParamBean bean) {
                        view.showBoostParams(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
