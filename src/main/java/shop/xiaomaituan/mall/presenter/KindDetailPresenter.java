/*
 * Loads product lists and hands them to a ProductsView. The three load methods differ only in
 * which ProductRequest call they make and which caller-built map they pass. Each runs its request
 * on the IO scheduler, delivers on the Android main thread, wraps the callbacks in a
 * ResultSubscriber given the inherited context, and adds the subscription to the inherited
 * subscriptions collection. Every success arrives as an AllProductsBean and every failure goes to
 * getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.api2.ProductRequest;
import shop.xiaomaituan.mall.contract.ProductsContract;

public class KindDetailPresenter extends BasePresenter<ProductsContract.ProductsView> implements ProductsContract.ProductsPresenter {

    /**
     * Private and built once in the constructor, then reused by all three loads.
     */
    private ProductRequest model;

    public KindDetailPresenter(ProductsContract.ProductsView view) {
        super(view);
        model = new ProductRequest();
    }

    @Override
    public void loadAllProducts(HashMap<String, String> map) {
        // The map goes to getAllProducts unchanged; no keys are added or checked here.
        subscriptions.add(model.getAllProducts(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast relies on the request emitting an AllProductsBean; any other
                        // type throws ClassCastException.
                        handleBean((AllProductsBean) t);
                    }

                    public void handleBean(AllProductsBean bean) {
                        ((ProductsContract.ProductsView)view).showAllProductList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((ProductsContract.ProductsView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadAllProductsPage(HashMap<String, String> map) {
        // Paged variant; its result goes to the same showAllProductList as the full load, so any
        // merging of pages is left to the view.
        subscriptions.add(model.getAllProductsPage(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // Same cast rule as the full load: the page request must emit an
                        // AllProductsBean.
                        handleBean((AllProductsBean) t);
                    }

                    public void handleBean(AllProductsBean bean) {
                        ((ProductsContract.ProductsView)view).showAllProductList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((ProductsContract.ProductsView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadAllProductsSort(HashMap<String, String> map) {
        // Sorted variant, built the same way as the other two loads.
        subscriptions.add(model.getAllProductsSort(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleBean((AllProductsBean) t);
                    }

                    public void handleBean(AllProductsBean bean) {
                        ((ProductsContract.ProductsView)view).showAllProductsError(bean);
                    }

                    // Failures from all three loads end in the same getError, so the view cannot
                    // tell from this call which load failed.
                    @Override
                    public void onError(Throwable e) {
                        ((ProductsContract.ProductsView)view).getError(e);
                    }
                }, context, "")));
    }
}
