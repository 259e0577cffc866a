/*
 * Loads a product's detail and its share content through JdProductApi and passes each result to
 * JdProductDetailView. Both methods follow one pattern: forward the caller's parameter map, run
 * the request on RxJava's IO scheduler, observe on the Android main thread, then route onNext to a
 * view method and onError to view.getError. Each Subscription is stored in the inherited
 * subscriptions field. The two requests do not depend on each other, so they can be issued
 * together or in either order.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.JdProductApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.contract.JdProductDetailContract;

/**
 * 京东商品详情
 */
public class JdProductDetailPresenter extends BasePresenter<JdProductDetailContract.JdProductDetailView>
        implements JdProductDetailContract.JdProductDetailPresenter {

    /**
     * Private and built with the presenter, so every call from this presenter goes through the
     * same JdProductApi instance.
     */
    private JdProductApi model = new JdProductApi();

    public JdProductDetailPresenter(JdProductDetailContract.JdProductDetailView mView) {
        super(mView);
    }

    @Override
    public void loadJdProductDetail(HashMap<String, String> map) {
        subscriptions.add(model.getJdProductDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((ProductDetailTbBean) o);
                    }

                    public void handleBean(ProductDetailTbBean result) {
                        view.showJdProductDetail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadJdProductShare(HashMap<String, String> map) {
        // Separate from the detail request: its result goes to showJdProductShare, not
        // showJdProductDetail, so the two callbacks never hand the view each other's data.
        subscriptions.add(model.getJdShareContent(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((ProductShareBean) o);
                    }

                    public void handleBean(ProductShareBean result) {
                        view.showJdProductShare(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
