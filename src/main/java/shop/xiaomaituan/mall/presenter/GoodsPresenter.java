/*
 * Runs product searches from three sources for a ProductListView, one method per source:
 * searchPdd, searchTaobao and searchJd each pass their parameter map to the matching
 * ProductListRequest call. Every request is subscribed on the Rx IO scheduler, observed on the
 * Android main thread and added to the inherited subscriptions. All results arrive as
 * AllProductsBean. The searchPdd result goes to view.showPddSearchResult, while the searchTaobao
 * and searchJd results both go to view.showSearchResult with nothing marking which source they
 * came from. Errors from all three go to view.getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.ProductListRequest;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.contract.ProductListContract;

public class GoodsPresenter extends BasePresenter<ProductListContract.ProductListView>
        implements ProductListContract.ProductListPresenter {
    /**
     * Single request object shared by the three search methods and created in the constructor.
     */
    ProductListRequest model;

    public GoodsPresenter(ProductListContract.ProductListView view) {
        super(view);
        model = new ProductListRequest();
    }

    @Override
    public void searchPdd(HashMap<String, String> params) {
        subscriptions.add(
                model.searchPdd(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productListBean) {
                                        handlePddResult(productListBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void searchTaobao(HashMap<String, String> params) {
        subscriptions.add(
                model.searchTaobao(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productListBean) {
                                        handleTaobaoResult(productListBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void searchJd(HashMap<String, String> params) {
        subscriptions.add(
                model.searchJd(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean allProductsBean) {
                                        handleJdResult(allProductsBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    /**
     * Kept apart from the other two handlers because only this path uses showPddSearchResult.
     */
    private void handlePddResult(AllProductsBean productList) {
        view.showPddSearchResult(productList);
    }

    private void handleTaobaoResult(AllProductsBean productList) {
        view.showSearchResult(productList);
    }

    /**
     * Calls the same view method as handleTaobaoResult, so changing showSearchResult affects both
     * the searchTaobao and searchJd paths.
     */
    private void handleJdResult(AllProductsBean productList) {
        view.showSearchResult(productList);
    }
}
