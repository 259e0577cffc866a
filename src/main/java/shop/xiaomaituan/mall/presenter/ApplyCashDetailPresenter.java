/*
 * Loads the cash withdrawal application detail for its view. The one request is run on the RxJava
 * io scheduler, and its result or failure is delivered on the Android main thread. The
 * subscription is kept in the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.ApplyCashDetailBean;
import shop.xiaomaituan.mall.api2.CashApplyDetailRequest;
import shop.xiaomaituan.mall.contract.ApplyCashDetailContract;

public class ApplyCashDetailPresenter extends BasePresenter<ApplyCashDetailContract.ApplyCashDetailView> implements ApplyCashDetailContract.ApplyCashDetailPresenter {

    CashApplyDetailRequest model = new CashApplyDetailRequest();

    public ApplyCashDetailPresenter(ApplyCashDetailContract.ApplyCashDetailView view) {
        super(view);
    }

    @Override
    public void loadApplyCashDetail() {
        // This takes no arguments, so each call repeats the same request, and the detail goes to
        // showApplyCashDetail.
        subscriptions.add(model.fetchApplyCashDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<ApplyCashDetailBean>() {
                    @Override
                    public void onNext(ApplyCashDetailBean applyCashDetailBean) {
                        view.showApplyCashDetail(applyCashDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches the shared getError handler, the same route the other
                        // presenters here use.
                        view.getError(e);
                    }
                }, context, "")));
    }
}
