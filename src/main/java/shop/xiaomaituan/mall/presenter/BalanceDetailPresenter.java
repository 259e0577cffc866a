/*
 * Fetches balance detail data for a view: loadBalanceDetail passes the caller's parameters to the
 * request object, runs the fetch off the main thread, and hands the result or error back to the
 * view on the Android main thread.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.BalanceDetailBean;
import shop.xiaomaituan.mall.api2.BalanceDetailRequest;
import shop.xiaomaituan.mall.contract.BalanceDetailContract;

public class BalanceDetailPresenter extends BasePresenter<BalanceDetailContract.BalanceDetailView> implements BalanceDetailContract.BalanceDetailPresenter {

    /**
     * Created with the presenter, so every load made by one presenter goes through this same
     * request instance.
     */
    BalanceDetailRequest model = new BalanceDetailRequest();

    public BalanceDetailPresenter(BalanceDetailContract.BalanceDetailView view) {
        super(view);
    }

    @Override
    public void loadBalanceDetail(HashMap<String, String> extra) {
        // The subscription is kept in the inherited subscriptions collection; io-scheduler work
        // plus main-thread observation is what lets both callbacks touch the view directly.
        subscriptions.add(model.fetchBalanceDetail(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<BalanceDetailBean>() {
                    @Override
                    public void onNext(BalanceDetailBean balanceDetailBean) {
                        view.showBalanceDetail(balanceDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
