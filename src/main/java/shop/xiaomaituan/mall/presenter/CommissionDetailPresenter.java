/*
 * Loads commission detail data for a view. loadCommissionDetail passes the caller's parameter map
 * to a CommissionDetailRequest and runs the request off the main thread. It hands the resulting
 * EstimateCommissionDetailBean to view.showCommissionDetail, or any error to view.getError. One
 * request object is created per presenter and reused by every call.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.CommissionDetailRequest;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.EstimateCommissionDetailBean;
import shop.xiaomaituan.mall.contract.CommissionDetailContract;

public class CommissionDetailPresenter extends BasePresenter<CommissionDetailContract.CommissionDetailView>
        implements CommissionDetailContract.CommissionDetailPresenter {
    /**
     * Created in the constructor, so it is set before loadCommissionDetail can run.
     */
    CommissionDetailRequest model;

    public CommissionDetailPresenter(CommissionDetailContract.CommissionDetailView view) {
        super(view);
        model = new CommissionDetailRequest();
    }

    @Override
    public void loadCommissionDetail(HashMap<String, String> params) {
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so both callbacks touch the view on the UI thread; the subscription is kept in
        // the inherited subscriptions collection.
        subscriptions.add(
                model.fetchCommissionDetail(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<EstimateCommissionDetailBean>() {
                                    @Override
                                    public void onNext(EstimateCommissionDetailBean productListBean) {
                                        handleCommissionDetail(productListBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    private void handleCommissionDetail(EstimateCommissionDetailBean productList) {
        view.showCommissionDetail(productList);
    }
}
