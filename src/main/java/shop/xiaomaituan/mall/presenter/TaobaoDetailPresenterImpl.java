/*
 * Serves a Taobao-style product detail screen through a ProductBuyApi instance that belongs to
 * this presenter. Each method issues one API request on the IO scheduler, observes it on the
 * Android main thread and keeps the subscription in the inherited subscriptions collection. The
 * emitted Object is cast to the expected bean and passed to one view method, and every failure
 * goes to view.getError. The requests share no results with each other, so the view decides which
 * ones to call and in what order. Each call starts an independent request.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.CopyTxtDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.api2.ProductBuyApi;
import shop.xiaomaituan.mall.contract.ProductDetailTbContract;

public class TaobaoDetailPresenterImpl extends BasePresenter<ProductDetailTbContract.ProductDetailTbView>
        implements ProductDetailTbContract.ProductDetailTbPresenter {

    /**
     * Created in the constructor and used by every method, so no load can run before construction
     * sets it.
     */
    ProductBuyApi model;

    public TaobaoDetailPresenterImpl(ProductDetailTbContract.ProductDetailTbView view) {
        super(view);
        model = new ProductBuyApi();
    }

    /**
     * Passes the caller's options to getTaobaoProductDetail and hands the TaobaoProductDetailBean
     * to showTaobaoDetail.
     */
    @Override
    public void loadTaobaoProductById(HashMap<String, String> options) {
        subscriptions.add(model
                .getTaobaoProductDetail(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The cast assumes getTaobaoProductDetail emits a TaobaoProductDetailBean;
                        // another type throws ClassCastException inside this callback.
                        TaobaoProductDetailBean bean = (TaobaoProductDetailBean) data;
                        view.showTaobaoDetail(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    /**
     * Fetches the sid/rid data through getTaobaoSidAndRid and forwards the TaobaoSidAndRidBean to
     * showDetailSidRid.
     */
    @Override
    public void loadTaobaoSidAndRid(HashMap<String, String> options) {
        subscriptions.add(model
                .getTaobaoSidAndRid(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        TaobaoSidAndRidBean bean = (TaobaoSidAndRidBean) data;
                        view.showDetailSidRid(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    /**
     * Fetches coupon data through getTbCoupon and forwards the TbCouponBean to showTbCoupon.
     */
    @Override
    public void loadTbDetailCoupon(HashMap<String, String> options) {
        subscriptions.add(model
                .getTbCoupon(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        TbCouponBean bean = (TbCouponBean) data;
                        view.showTbCoupon(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    /**
     * Calls getProductDetail with the caller's options and routes the ProductDetailBean to
     * showProductDetail.
     */
    @Override
    public void loadProductDetail(HashMap<String, String> options) {
        subscriptions.add(model
                .getProductDetail(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        ProductDetailBean bean = (ProductDetailBean) data;
                        view.showProductDetail(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    /**
     * Takes no options. getUserInfo is called with no arguments, and the UserInfoBean goes to
     * showDetailUser.
     */
    @Override
    public void loadUserInfo() {
        subscriptions.add(model
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        UserInfoBean bean = (UserInfoBean) data;
                        view.showDetailUser(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    /**
     * Calls getProductDetailTb and hands the ProductDetailTbBean to showProductDetailTb.
     */
    @Override
    public void loadTaobaoProductDetail(HashMap<String, String> options) {
        subscriptions.add(model
                .getProductDetailTb(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        ProductDetailTbBean bean = (ProductDetailTbBean) data;
                        view.showProductDetailTb(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    /**
     * Requests getPddShareContent and gives the ProductShareBean to openPddProduct, so the view
     * acts on the link as soon as it arrives.
     */
    @Override
    public void loadPddBuyLink(HashMap<String, String> options) {
        subscriptions.add(model
                .getPddShareContent(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        ProductShareBean bean = (ProductShareBean) data;
                        view.openPddProduct(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    /**
     * Requests getJdShareContent and gives the ProductShareBean to openJdProduct. It uses the same
     * bean type as loadPddBuyLink, so only the view method called tells the two sources apart.
     */
    @Override
    public void loadJdBuyLink(HashMap<String, String> options) {
        subscriptions.add(model
                .getJdShareContent(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        ProductShareBean bean = (ProductShareBean) data;
                        view.openJdProduct(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    /**
     * Sends the caller's options to getCopyTxtDetail and hands the parsed CopyTxtDetailBean to
     * showCopyTxt.
     */
    @Override
    public void parseCopiedLink(HashMap<String, String> options) {
        subscriptions.add(model
                .getCopyTxtDetail(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        CopyTxtDetailBean bean = (CopyTxtDetailBean) data;
                        view.showCopyTxt(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    /**
     * Takes no options. It calls getTaobaoMainData and routes the SealsBannerBean to
     * showSealsBanner, and each call fetches the data again.
     */
    @Override
    public void loadTaobaoMainData() {
        subscriptions.add(model
                .getTaobaoMainData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        SealsBannerBean bean = (SealsBannerBean) data;
                        view.showSealsBanner(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }
}
