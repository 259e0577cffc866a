/*
 * Fetches product lists for a ProductSortView from five ProductRequest calls, each taking a
 * parameter map and returning an AllProductsBean. Every load runs on the Rx IO scheduler, delivers
 * on the Android main thread and is added to the inherited subscriptions, and all failures go to
 * view.getError. The five results map onto four view callbacks: showPddProducts,
 * showFreePostageProducts and showTaobaoProducts each serve one load, while loadJdProducts and
 * loadJdFeaturedProducts both end in showJdProducts. The loads share only the request object and
 * the view, so several can be in flight at once and finish in any order.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.ProductRequest;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.contract.TypeProductListContract;

public class TypeProductListPresenter extends BasePresenter<TypeProductListContract.ProductSortView>
        implements TypeProductListContract.ProductSortPresenter {
    /**
     * One request object for all five loads, assigned in the constructor.
     */
    private ProductRequest model;

    public TypeProductListPresenter(TypeProductListContract.ProductSortView view) {
        super(view);
        model = new ProductRequest();
    }

    @Override
    public void loadPddProducts(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchPddProductsByType(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handlePddProducts(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadFreePostageProducts(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchFreePostageProducts(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handleFreePostageProducts(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadTaobaoProducts(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchTaobaoProductsByType(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handleTaobaoProducts(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadJdProducts(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchJdProductsBySearch(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handleJdProducts(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadJdFeaturedProducts(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchJdFeaturedProducts(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handleJdFeaturedProducts(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    private void handlePddProducts(AllProductsBean productSort) {
        view.showPddProducts(productSort);
    }

    private void handleFreePostageProducts(AllProductsBean productSort) {
        view.showFreePostageProducts(productSort);
    }

    /**
     * Same body as handleJdProducts; a change meant for both Jd paths has to be made in both
     * handlers.
     */
    private void handleJdFeaturedProducts(AllProductsBean productSort) {
        view.showJdProducts(productSort);
    }

    private void handleJdProducts(AllProductsBean productSort) {
        view.showJdProducts(productSort);
    }

    private void handleTaobaoProducts(AllProductsBean productSort) {
        // Only handler for loadTaobaoProducts; nothing else in this class calls
        // showTaobaoProducts.
        view.showTaobaoProducts(productSort);
    }
}
