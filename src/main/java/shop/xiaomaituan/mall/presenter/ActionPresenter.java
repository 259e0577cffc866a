/*
 * Issues one background configuration request for an EmptyView screen and routes the outcome: a
 * successful fetchConfig response is handed to handleCommon, and any error goes to view.getError.
 * The request runs on the Rx IO scheduler and its callbacks come back on the Android main thread,
 * so the view is only touched from there.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.api2.ConfigRequest;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.EmptyContract;

public class ActionPresenter extends BasePresenter<EmptyContract.EmptyView>
        implements EmptyContract.EmptyPresenter {
    /**
     * Request object created once in the constructor and reused by every checkLaunchTime call.
     */
    ConfigRequest model;

    public ActionPresenter(EmptyContract.EmptyView view) {
        super(view);
        model = new ConfigRequest();
    }

    @Override
    public void checkLaunchTime() {
        // Each call starts a new request and adds its subscription to the inherited subscriptions.
        // Repeated calls therefore run alongside one another instead of replacing the earlier
        // request.
        subscriptions.add(
                model.fetchConfig()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<CommonBean>() {
                                    @Override
                                    public void onNext(CommonBean commonBean) {
                                        handleCommon(commonBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    private void handleCommon(CommonBean commonResult) {
        // The response is not passed on to the view.
    }
}
