/*
 * Bridges the collected-products screen and CollectedProductsApi. Each public method takes the
 * caller's parameter map, starts the matching API call on RxJava's IO scheduler, and hands the
 * result or error back to the view on the Android main thread. The inherited view, context and
 * subscriptions fields are shared by both requests, and every Subscription is added to
 * subscriptions. The two methods are independent and may be called in any order.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.CollectedProductsApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.CollectedProductsContract;

/**
 * 商品列表
 *
 */
public class CollectedProductsPresenter extends BasePresenter<CollectedProductsContract.AllProductsView>
        implements CollectedProductsContract.AllProductsPresenter {
    /**
     * One API instance per presenter, created with it and used for both requests.
     */
    CollectedProductsApi model = new CollectedProductsApi();

    public CollectedProductsPresenter(CollectedProductsContract.AllProductsView mView) {
        super(mView);
    }

    @Override
    public void loadCollectedProducts(HashMap<String, String> map) {
        // The map is forwarded unchanged to the API. The work runs on the IO scheduler, and
        // observeOn moves onNext and onError to the main thread so the view can update widgets.
        subscriptions.add(model.getCollectedProducts(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getCollectedProducts emits an AllProductsBean; any
                        // other type would throw ClassCastException here.
                        handleBean((AllProductsBean) o);
                    }

                    public void handleBean(AllProductsBean result) {
                        view.showCollectedProducts(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void setProductCollected(HashMap<String, String> map) {
        subscriptions.add(model.setProductCollected(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((CommonBean) o);
                    }

                    public void handleBean(CommonBean result) {
                        view.showProductCollectedResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
