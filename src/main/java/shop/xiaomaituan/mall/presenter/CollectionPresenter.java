/*
 * Runs the network requests behind a collected-goods view and sends each result back to that view.
 * Every public method takes one call from the CollectedGoodsApi model built in the constructor,
 * runs it on RxJava's IO scheduler, switches delivery to the Android main thread, and wraps the
 * callbacks in a ResultSubscriber given the inherited context. Each resulting subscription is
 * added to the inherited subscriptions collection. Successes reach a show method on the view,
 * except share recording, and every failure goes to getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GoodSharePicBean;
import shop.xiaomaituan.mall.bean.callback.MyCollectedGoodBean;
import shop.xiaomaituan.mall.api2.CollectedGoodsApi;
import shop.xiaomaituan.mall.contract.CollectedGoodContract;

public class CollectionPresenter extends BasePresenter<CollectedGoodContract.CollectedGoodView> implements CollectedGoodContract.CollectedGoodPresenter {
    /**
     * Created once in the constructor and shared by all four request methods; it is
     * package-private, so same-package code can reach it.
     */
    CollectedGoodsApi model;

    public CollectionPresenter(CollectedGoodContract.CollectedGoodView view) {
        super(view);
        model = new CollectedGoodsApi();
    }

    @Override
    public void loadCollectedGoods(HashMap<String, String> map) {
        // subscribeOn keeps the request off the main thread, while observeOn makes onNext and
        // onError run on the main thread, where the view is called.
        subscriptions.add(model.getCollectedGoods(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast relies on getCollectedGoods emitting a MyCollectedGoodBean; any
                        // other type throws ClassCastException here.
                        handleBean((MyCollectedGoodBean) t);
                    }

                    // Not an override, so only onNext inside this anonymous class can call it.
                    public void handleBean(MyCollectedGoodBean bean) {
                        ((CollectedGoodContract.CollectedGoodView)view).showCollectedGoods(bean);
                    }

                    // Errors from the request reach the view through getError rather than a show
                    // method, so the view has to handle both paths.
                    @Override
                    public void onError(Throwable e) {
                        ((CollectedGoodContract.CollectedGoodView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadGoodSharePic(HashMap<String, String> map) {
        // Same threading and wiring as loadCollectedGoods; only the API call, the bean type and
        // the view method differ.
        subscriptions.add(model.getGoodSharePic(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast relies on getGoodSharePic emitting a GoodSharePicBean.
                        handleBean((GoodSharePicBean) t);
                    }

                    public void handleBean(GoodSharePicBean bean) {
                        ((CollectedGoodContract.CollectedGoodView)view).showCollectedSharePic(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CollectedGoodContract.CollectedGoodView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void setGoodCollected(HashMap<String, String> map) {
        // The server's CommonBean is passed as is to showCollectedCommon, so the view decides what
        // the answer means.
        subscriptions.add(model.setGoodCollected(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleBean((CommonBean) t);
                    }

                    public void handleBean(CommonBean bean) {
                        ((CollectedGoodContract.CollectedGoodView)view).showCollectedCommon(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CollectedGoodContract.CollectedGoodView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void recordShare(HashMap<String, String> map) {
        // Records a share through addShareRecord; success stays silent, so the view only hears
        // about failures.
        subscriptions.add(model.addShareRecord(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleBean((CommonBean) t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CollectedGoodContract.CollectedGoodView)view).getError(e);
                    }

                    public void handleBean(CommonBean bean) {
                        // The result is not passed on to the view.
                    }
                }, context, "")));
    }
}
