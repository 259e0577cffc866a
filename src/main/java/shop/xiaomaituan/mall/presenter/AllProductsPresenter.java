/*
 * Loads product listings for a DiscountContract product list view through a ProductSearchRequest
 * model. Each of the three load methods passes its query map to one model call, runs that call on
 * the RxJava io scheduler and delivers the result on the Android main thread. Every result arrives
 * as an AllProductsBean and goes to a view method chosen by the query kind; every failure goes to
 * view.getError. Each subscription is added to the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.contract.DiscountContract;
import shop.xiaomaituan.mall.api2.ProductSearchRequest;

public class AllProductsPresenter extends BasePresenter<DiscountContract.ProductListView> implements DiscountContract.ProductListPresenter {

    /**
     * Created once in the constructor and shared by all three load methods.
     */
    private ProductSearchRequest model;

    public AllProductsPresenter(DiscountContract.ProductListView view) {
        super(view);
        this.model = new ProductSearchRequest();
    }

    @Override
    public void loadProductsPage(HashMap<String, String> params) {
        // subscribeOn moves the network call off the caller's thread and observeOn brings the
        // callbacks back to the main thread, where the view can be updated; the returned
        // subscription is kept in subscriptions instead of being discarded.
        subscriptions.add(model.searchProducts(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // ResultCallback is used as a raw type here, so onNext receives Object and
                        // the cast assumes searchProducts emits an AllProductsBean.
                        handleBean((AllProductsBean) obj);
                    }

                    public void handleBean(AllProductsBean bean) {
                        view.showAllProducts(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTaobaoFeatured(HashMap<String, String> params) {
        // Same pipeline as loadProductsPage; only the model call and the view method that receives
        // the bean differ.
        subscriptions.add(model.searchTaobaoFeatured(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((AllProductsBean) obj);
                    }

                    public void handleBean(AllProductsBean bean) {
                        view.showFeaturedProducts(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTaobaoTypeProducts(HashMap<String, String> params) {
        // Same pattern again, with searchTaobaoByType feeding view.showTaobaoTypeProducts.
        subscriptions.add(model.searchTaobaoByType(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((AllProductsBean) obj);
                    }

                    public void handleBean(AllProductsBean bean) {
                        view.showTaobaoTypeProducts(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
