package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.ProductRequest;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.contract.ProductSortContract;

public class OrderListPresenter extends BasePresenter<ProductSortContract.ProductSortView>
        implements ProductSortContract.ProductSortPresenter {
    private ProductRequest model;

    public OrderListPresenter(ProductSortContract.ProductSortView view) {
        super(view);
        model = new ProductRequest();
    }

    @Override
    public void loadSortByPrice(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchProducts(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handleSortByPrice(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadSortByCommission(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchProductsByPrice(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handleSortByCommission(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadSortBySales(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchProductsByKeyword(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handleSortBySales(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadSortByNew(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchProductsBySales(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handleSortByNew(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadSortByRating(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchProductsByTime(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productSortBean) {
                                        handleSortByRating(productSortBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    private void handleSortByPrice(AllProductsBean productSort) {
        view.showSortByPrice(productSort);
    }

    private void handleSortByCommission(AllProductsBean productSort) {
        view.showSortByRating(productSort);
    }

    private void handleSortByRating(AllProductsBean productSort) {
        view.showSortByNew(productSort);
    }

    private void handleSortByNew(AllProductsBean productSort) {
        view.showSortByNew(productSort);
    }

    private void handleSortBySales(AllProductsBean productSort) {
        view.showSortBySales(productSort);
    }
}
