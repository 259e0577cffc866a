/*
 * Loads product data through TaobaoApi for a TaobaoView: detail from two endpoints, sid and rid,
 * share data, related products, a coupon, and detail by id. Every method forwards its options map
 * unchanged and runs the request on RxJava's io scheduler. It then switches to the Android main
 * thread, casts the reply to one bean type and calls one view method, with failures going to
 * getError. Each subscription is added to the inherited collection. The methods share no state
 * besides the api and the view, so the caller chooses the order in which they run.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.api2.TaobaoApi;
import shop.xiaomaituan.mall.contract.TaobaoContract;

public class ProductPresenter extends BasePresenter<TaobaoContract.TaobaoView> implements TaobaoContract.TaobaoPresenter {

    /**
     * This field is created in the constructor and never reassigned, so all seven loaders share
     * this TaobaoApi instance.
     */
    private TaobaoApi model;

    public ProductPresenter(TaobaoContract.TaobaoView view) {
        super(view);
        model = new TaobaoApi();
    }

    @Override
    public void loadTaobaoProduct(HashMap<String, String> options) {
        // This shares ProductDetailTbBean and showTaobaoDetail with loadDtkProductDetail, so
        // detail from getTbProductDetail and from getDtkProductDetail reaches the view through the
        // same method and type.
        subscriptions.add(model.getTbProductDetail(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((ProductDetailTbBean) response);
                    }

                    public void handleResult(ProductDetailTbBean res) {
                        view.showTaobaoDetail(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));

    }

    @Override
    public void loadDtkProductDetail(HashMap<String, String> options) {
        // Only the endpoint differs from loadTaobaoProduct. If both run, the view gets two
        // showTaobaoDetail calls in whatever order the replies arrive.
        subscriptions.add(model.getDtkProductDetail(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((ProductDetailTbBean) response);
                    }

                    public void handleResult(ProductDetailTbBean res) {
                        view.showTaobaoDetail(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTaobaoSidAndRid(HashMap<String, String> options) {
        // The TaobaoSidAndRidBean reply goes to showTaobaoSidRid. Nothing here reads or keeps the
        // ids, so any later request that needs them must be built by the caller.
        subscriptions.add(model.getTbSidAndRid(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((TaobaoSidAndRidBean) response);
                    }

                    public void handleResult(TaobaoSidAndRidBean res) {
                        view.showTaobaoSidRid(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTaobaoShare(HashMap<String, String> options) {
        // The options map goes to getTbProductShare, and the ProductShareBean reply is passed to
        // showTaobaoShare with no processing.
        subscriptions.add(model.getTbProductShare(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((ProductShareBean) response);
                    }

                    public void handleResult(ProductShareBean res) {
                        view.showTaobaoShare(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTaobaoRelatedProducts(HashMap<String, String> options) {
        // Related products reuse AllProductsBean, the same list type HomePresenter uses, but
        // arrive through showTaobaoProducts.
        subscriptions.add(model.getTbAllProducts(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((AllProductsBean) response);
                    }

                    public void handleResult(AllProductsBean res) {
                        view.showTaobaoProducts(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTaobaoCoupon(HashMap<String, String> options) {
        // The coupon reply is cast to TbCouponBean, which comes from the bean package rather than
        // bean.callback like the other replies; a reply of any other type fails the cast.
        subscriptions.add(model.getTbCoupon(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((TbCouponBean) response);
                    }

                    public void handleResult(TbCouponBean res) {
                        view.showTbCoupon(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTaobaoProductById(HashMap<String, String> options) {
        // This is separate from loadTaobaoProduct: it uses a different endpoint, casts to
        // TaobaoProductDetailBean and calls a different view method, showTaobaoProductDetail.
        subscriptions.add(model.getTbProductDetailInfo(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((TaobaoProductDetailBean) response);
                    }

                    public void handleResult(TaobaoProductDetailBean res) {
                        view.showTaobaoProductDetail(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
