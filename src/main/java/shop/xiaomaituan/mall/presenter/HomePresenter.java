/*
 * Drives the home screen. Each load or report method starts one ActivityApi request, runs it on
 * RxJava's io scheduler, delivers the reply on the Android main thread and passes it to a matching
 * ActivityView method. Every request is wrapped in a ResultSubscriber built with the inherited
 * context and is added to the inherited subscriptions collection. All asynchronous failures go to
 * view.getError, and the two report methods drop their successful replies. The methods share only
 * the api object and the view, so the caller decides their order.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AlipayCommand;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.api2.ActivityApi;
import shop.xiaomaituan.mall.contract.ActivityContract;

public class HomePresenter extends BasePresenter<ActivityContract.ActivityView> implements ActivityContract.ActivityPresenter{

    /**
     * This field is set in the constructor and never reassigned, so every request below goes
     * through this one ActivityApi instance.
     */
    private ActivityApi model;

    public HomePresenter(ActivityContract.ActivityView view) {
        super(view);
        model = new ActivityApi();
    }

    @Override
    public void loadMainBanners() {
        // Only this method wraps the build-and-subscribe step in a try. Anything thrown
        // synchronously here, before any reply exists, is printed and swallowed, so the view gets
        // no getError for it.
        try {
            subscriptions.add(model.getSealsBanner().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
                @Override
                public void onNext(Object response) {
                    handleResult((SealsBannerBean) response);
                }

                public void handleResult(SealsBannerBean res) {
                    view.showSealsBanner(res);
                }

                @Override
                public void onError(Throwable e) {
                    // Here asynchronous failures are written to standard error and also forwarded
                    // to the view, while the other methods only forward them.
                    e.printStackTrace();
                    view.getError(e);
                }
            }, context, "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadProducts(int page, int limit) {
        // page and limit go straight to getAllProducts without checks. The presenter keeps no
        // paging state, so the caller must track which page to ask for next.
        subscriptions.add(model.getAllProducts(page, limit)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((AllProductsBean) response);
                    }

                    public void handleResult(AllProductsBean res) {
                        view.showProducts(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadRecommendProducts(int page, int limit) {
        // This returns the same AllProductsBean type as loadProducts, but from getProductPage, and
        // routes it to showRecommendProducts so the two lists arrive through different view
        // methods.
        subscriptions.add(model.getProductPage(page, limit).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((AllProductsBean) response);
            }

            public void handleResult(AllProductsBean res) {
                view.showRecommendProducts(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }

    @Override
    public void reportBannerClick(HashMap<String, String> options) {
        // The options map is forwarded unchanged and the presenter adds no keys, so the caller
        // must supply every parameter that countBannerClick needs.
        subscriptions.add(model.countBannerClick(options)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((CommonBean) response);
                    }

                    // On success the reply is only cast to CommonBean and then dropped; a reply of
                    // any other type still fails the cast in onNext.
                    public void handleResult(CommonBean res) {
                        // success needs no view update
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed click report still reaches the view as getError, even though a
                        // successful one produces no view call.
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadActivityStatus() {
        // This takes no parameters; the ActivityStatusBean reply goes to showActivityStatus as it
        // is.
        subscriptions.add(model.getActivityStatus().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((ActivityStatusBean) response);
            }

            public void handleResult(ActivityStatusBean res) {
                view.showActivityStatus(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }

    @Override
    public void reportRedPacketClick() {
        // Like reportBannerClick, this discards the CommonBean on success, so only a failure is
        // visible to the view.
        subscriptions.add(model.countActivityClick().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((CommonBean) response);
            }

            public void handleResult(CommonBean res) {
                // success needs no view update
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }

    @Override
    public void loadFreeActivityStatus() {
        // The reply goes to showFreeActivityStatus, a separate method from showActivityStatus, so
        // the two status requests can run at the same time without their replies sharing a view
        // method.
        subscriptions.add(model.getFreeActivityStatus().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((FreeActivityStatusBean) response);
            }

            public void handleResult(FreeActivityStatusBean res) {
                view.showFreeActivityStatus(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }

    @Override
    public void loadAlipayCommand() {
        // This takes no arguments; the AlipayCommand reply is passed to showAlipayCommand as it
        // is.
        subscriptions.add(model.getAlipayCommand().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((AlipayCommand) response);
            }

            public void handleResult(AlipayCommand res) {
                view.showAlipayCommand(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }

    @Override
    public void loadLinkData(HashMap<String, String> options) {
        // The options map goes unchanged to getLinkData, and the LinkDataBean reply is passed to
        // showLinkData.
        subscriptions.add(model.getLinkData(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((LinkDataBean) response);
            }

            public void handleResult(LinkDataBean res) {
                view.showLinkData(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }
}
