/*
 * Loads the data for a featured home screen through ActivityApi and hands each result to
 * SealsContract.SealsView. Every method follows one pattern: it takes an Observable from the
 * model, runs the request on the io scheduler and delivers on the Android main thread. It wraps
 * the callback in a ResultSubscriber and adds the subscription to the inherited subscriptions
 * collection. A successful result goes to a view method, and any error goes to view.getError. The
 * two click-report methods send counts and ignore the response.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.ActivityApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.contract.SealsContract;

/**
 * 精选首页, 与 HomePresenter 相同的请求
 */
public class SealsSelectPresenter extends BasePresenter<SealsContract.SealsView> implements SealsContract.SealsPresenter {

    /**
     * Created once in the constructor and reused by every load method; each call builds a new
     * request Observable from it.
     */
    private ActivityApi model;

    /**
     * The view is passed to BasePresenter; the view, context and subscriptions used below are
     * inherited from that superclass.
     */
    public SealsSelectPresenter(SealsContract.SealsView view) {
        super(view);
        model = new ActivityApi();
    }

    @Override
    public void loadBanner() {
        // subscribeOn moves the network work off the main thread, and observeOn brings delivery
        // back to it so the view callbacks can touch widgets. Adding the result to subscriptions
        // keeps a handle on the in-flight request alongside the others.
        subscriptions.add(model.getSealsBanner()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<SealsBannerBean>() {
                    @Override
                    public void onNext(SealsBannerBean res) {
                        // Runs on the main thread because of observeOn above, so the view can
                        // update its widgets directly.
                        view.onBannerLoaded(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadActivityStatus() {
        subscriptions.add(model.getActivityStatus()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<ActivityStatusBean>() {
                    @Override
                    public void onNext(ActivityStatusBean res) {
                        view.onActivityStatusLoaded(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadFreeActivityStatus() {
        subscriptions.add(model.getFreeActivityStatus()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<FreeActivityStatusBean>() {
                    @Override
                    public void onNext(FreeActivityStatusBean res) {
                        view.showFreeActivity(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadProducts(int page, int pageSize) {
        // The result goes to onProductPageLoaded. loadExtraProducts below sends its page to
        // appendProducts instead, and the two methods also call different model methods,
        // getAllProducts and getProductPage.
        subscriptions.add(model.getAllProducts(page, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean res) {
                        view.onProductPageLoaded(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadExtraProducts(int page, int pageSize) {
        // Uses the same scheduling as loadProducts, but the response is handed to appendProducts
        // rather than onProductPageLoaded.
        subscriptions.add(model.getProductPage(page, pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean res) {
                        view.appendProducts(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void reportRedPacketClick() {
        // Fire-and-forget click count: a success leaves the screen alone, but a failure still
        // reaches view.getError.
        subscriptions.add(model.countActivityClick()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean res) {
                        // 点击统计, 无需更新页面
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void reportBannerClick(HashMap<String, String> params) {
        // params go straight to countBannerClick with no checking; a success is ignored and errors
        // go to view.getError, as in every other method here.
        subscriptions.add(model.countBannerClick(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean res) {
                        // 点击统计, 无需更新页面
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
