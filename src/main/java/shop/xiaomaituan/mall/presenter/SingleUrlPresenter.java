/*
 * Fetches a single URL for the given params through ShareUrlApi and passes the result to the view.
 * The network call runs on an RxJava I/O thread, and results are delivered on the Android main
 * thread so the view can update widgets.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;
import shop.xiaomaituan.mall.contract.SingleUrlContract;
import shop.xiaomaituan.mall.api2.ShareUrlApi;

public class SingleUrlPresenter extends BasePresenter<SingleUrlContract.IView> implements SingleUrlContract.IPresenter {

    private ShareUrlApi model;

    public SingleUrlPresenter(SingleUrlContract.IView view) {
        super(view);
        this.model = new ShareUrlApi();
    }

    @Override
    public void loadSingleUrl(String params) {
        // The returned subscription goes into the inherited subscriptions collection rather than
        // being discarded.
        subscriptions.add(model.getSingleUrl(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // The cast assumes getSingleUrl emits SingleUrlBean objects; any other
                        // emitted type throws ClassCastException here.
                        handleBean((SingleUrlBean) obj);
                    }

                    public void handleBean(SingleUrlBean bean) {
                        view.showSingleUrl(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors reach the view through getError instead of showSingleUrl.
                        view.getError(e);
                    }
                }, context, "")));
    }
}
