/*
 * Loads the user's order lists from three sources through MyOrderApi and shows them on
 * MyOrderView. loadPddOrders, loadTaobaoOrders and loadJdOrders differ only in which API method
 * they call. Each forwards the parameter map, runs on RxJava's IO scheduler, observes on the
 * Android main thread and reports through the same showMyOrders and getError view methods. Every
 * Subscription is added to the inherited subscriptions field.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.MyOrderApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.MyOrderBean;
import shop.xiaomaituan.mall.contract.MyOrderContract;

public class OrderPresenter extends BasePresenter<MyOrderContract.MyOrderView>
        implements MyOrderContract.MyOrderPresenter {
    /**
     * One MyOrderApi instance serves all three order sources.
     */
    MyOrderApi model = new MyOrderApi();

    public OrderPresenter(MyOrderContract.MyOrderView mView) {
        super(mView);
    }

    @Override
    public void loadPddOrders(HashMap<String, String> map) {
        // The map is passed as is to getPddOrders; this presenter adds no keys.
        subscriptions.add(model.getPddOrders(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((MyOrderBean) o);
                    }

                    public void handleBean(MyOrderBean result) {
                        // All three loaders feed showMyOrders, so the callback does not tell the
                        // view which source a MyOrderBean came from. If two loads overlap, results
                        // reach the view in the order the responses complete, not the order the
                        // loads were called.
                        view.showMyOrders(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from any source go to the same getError, which is not told which
                        // load failed.
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTaobaoOrders(HashMap<String, String> map) {
        subscriptions.add(model.getTaobaoOrders(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((MyOrderBean) o);
                    }

                    public void handleBean(MyOrderBean result) {
                        view.showMyOrders(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadJdOrders(HashMap<String, String> map) {
        // Same pipeline as the other two loaders; only the call to getJdOrders differs.
        subscriptions.add(model.getJdOrders(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((MyOrderBean) o);
                    }

                    public void handleBean(MyOrderBean result) {
                        view.showMyOrders(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
