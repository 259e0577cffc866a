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
    ProductListRequest model;

    public GoodsPresenter(ProductListContract.ProductListView view) {
        super(view);
        model = new ProductListRequest();
    }

    @Override
    public void loadProductList(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchProductList(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productListBean) {
                                        handleProductList(productListBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadProductSort(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchProductSort(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean productListBean) {
                                        handleProductSort(productListBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadProductFilter(HashMap<String, String> params) {
        subscriptions.add(
                model.fetchProductFilter(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean allProductsBean) {
                                        handleProductFilter(allProductsBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    private void handleProductList(AllProductsBean productList) {
        view.showProductList(productList);
    }

    private void handleProductSort(AllProductsBean productList) {
        view.showProductSort(productList);
    }

    private void handleProductFilter(AllProductsBean productList) {
        view.showProductSort(productList);
    }
}
