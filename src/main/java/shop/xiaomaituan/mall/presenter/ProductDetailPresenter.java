/*
 * Drives the product detail screen through one ProductApi instance, delivering each result to
 * ProductDetailView. It loads detail data, recommendations, products by opt id and share content,
 * and records a favorite. Every method forwards the caller's map to one API call, subscribes on
 * RxJava's IO scheduler, observes on the Android main thread and adds the Subscription to the
 * inherited subscriptions field. Several requests share view methods: both detail loaders call
 * showProductDetail, both share loaders call showProductShare, and both list loaders call
 * showAllProducts. Every error path calls view.getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.ProductApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.contract.ProductDetailContract;

/**
 * 商品详情
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.ProductDetailView>
        implements ProductDetailContract.ProductDetailPresenter {

    /**
     * Private, created with the presenter and shared by all seven requests.
     */
    private ProductApi model = new ProductApi();

    public ProductDetailPresenter(ProductDetailContract.ProductDetailView mView) {
        // The view goes to the BasePresenter constructor; the callbacks below read it back through
        // the inherited view field.
        super(mView);
    }

    //商品详情
    @Override
    public void loadProductDetail(HashMap<String, String> map) {
        // Uses getProductDetail. loadPddProductDetail below uses getPddProductDetail but shows its
        // result through the same showProductDetail.
        subscriptions.add(model.getProductDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    // ResultCallback's onNext takes Object, so each request casts to the bean its
                    // API call emits; here that is ProductDetailBean.
                    @Override
                    public void onNext(Object o) {
                        handleBean((ProductDetailBean) o);
                    }

                    public void handleBean(ProductDetailBean result) {
                        view.showProductDetail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void addToFavorites(HashMap<String, String> map) {
        // Calls the API's setProductCollected and reports the CommonBean reply through showCommon,
        // which nothing else in this presenter calls.
        subscriptions.add(model.setProductCollected(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((CommonBean) o);
                    }

                    public void handleBean(CommonBean result) {
                        view.showCommon(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed favorite request is reported through the same getError as a
                        // failed page load.
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadProductShare(HashMap<String, String> map) {
        // Fetches share content with getPddShareContent. loadShareContent uses
        // getProductShareInfo, and both end in showProductShare.
        subscriptions.add(model.getPddShareContent(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((ProductShareBean) o);
                    }

                    public void handleBean(ProductShareBean result) {
                        view.showProductShare(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadRecommendProducts(HashMap<String, String> map) {
        // Recommended products arrive as AllProductsBean and are shown through showAllProducts,
        // the same method loadPddProductsByOptId uses.
        subscriptions.add(model.getRecommendProducts(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getRecommendProducts emits AllProductsBean.
                        handleBean((AllProductsBean) o);
                    }

                    public void handleBean(AllProductsBean result) {
                        view.showAllProducts(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadPddProductDetail(HashMap<String, String> map) {
        subscriptions.add(model.getPddProductDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // Cast to ProductDetailBean like the plain detail request, so both API
                        // methods are expected to emit that type.
                        handleBean((ProductDetailBean) o);
                    }

                    public void handleBean(ProductDetailBean result) {
                        view.showProductDetail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadShareContent(HashMap<String, String> map) {
        // A second route to showProductShare; the view cannot tell which of the two share requests
        // a ProductShareBean came from.
        subscriptions.add(model.getProductShareInfo(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((ProductShareBean) o);
                    }

                    public void handleBean(ProductShareBean result) {
                        view.showProductShare(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadPddProductsByOptId(HashMap<String, String> map) {
        // Same pipeline as the others. The map holds whatever keys getPddProductsByOptId needs;
        // this presenter adds none.
        subscriptions.add(model.getPddProductsByOptId(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((AllProductsBean) o);
                    }

                    public void handleBean(AllProductsBean result) {
                        view.showAllProducts(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
