/*
 * Sends an order-lookup request with the caller's parameters on an I/O thread and delivers the
 * response or the error to the view on the Android main thread. The subscription is added to the
 * inherited subscriptions collection, and view and context come from BasePresenter.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.MyOrderApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.FindOrderContract;

/**
 * 订单找回: platformType, platformOrderId, type (1 查询, 2 确认匹配)
 */
public class FindOrderPresenter extends BasePresenter<FindOrderContract.IView> implements FindOrderContract.IPresenter {

    /**
     * One request helper per presenter, reused by every findOrder call.
     */
    MyOrderApi model = new MyOrderApi();

    public FindOrderPresenter(FindOrderContract.IView view) {
        super(view);
    }

    @Override
    public void findOrder(HashMap<String, String> params) {
        // params go to the request unchanged; subscribeOn picks the worker thread for the call and
        // observeOn moves both callbacks to the main thread before they touch the view.
        subscriptions.add(model.getFindNoMemberOrder(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        view.showFindOrderResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
