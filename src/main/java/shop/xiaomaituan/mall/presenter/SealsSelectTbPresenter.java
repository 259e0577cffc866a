/*
 * Drives a FirstPageView through five requests made with one FirstPageApi: first-page data,
 * products by parameter map, products by page index and count, a link-data list, and a banner
 * click count. Each request is subscribed on the Rx IO scheduler, observed on the Android main
 * thread and added to the inherited subscriptions. Each result type goes to its own view callback,
 * except the banner count's CommonBean, which ends in handleCommon. Every error path goes to
 * view.getError. The methods share nothing but the request object and the view, so they can be
 * called in any order and can be in flight together.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.FirstPageApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.FirstPageBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.contract.FirstPageContract;

public class SealsSelectTbPresenter extends BasePresenter<FirstPageContract.FirstPageView>
        implements FirstPageContract.FirstPagePresenter {
    /**
     * Created in the constructor and used by all five load methods.
     */
    private FirstPageApi model;

    public SealsSelectTbPresenter(FirstPageContract.FirstPageView view) {
        super(view);
        model = new FirstPageApi();
    }

    @Override
    public void loadHomeMainData() {
        // The try block catches only exceptions thrown while building or subscribing the chain;
        // those are printed and otherwise ignored. Failures of the request itself arrive through
        // onError instead. The other load methods have no such wrapper, so the same kind of
        // exception would propagate to their callers.
        try {
            subscriptions.add(
                    model.getFirstPage()
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ResultSubscriber(
                                    new ResultCallback<FirstPageBean>() {
                                        @Override
                                        public void onNext(FirstPageBean firstPageBean) {
                                            handleFirstPage(firstPageBean);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            view.getError(e);
                                        }
                                    }, context, "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadFirstPageData(HashMap<String, String> params) {
        subscriptions.add(
                model.getAllProducts(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean allProductsBean) {
                                        handleAllProducts(allProductsBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadFirstPage(int index, int num) {
        subscriptions.add(
                model.getPagedProducts(index, num)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AllProductsBean>() {
                                    @Override
                                    public void onNext(AllProductsBean firstPageBean) {
                                        handleFirstPageProducts(firstPageBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadFirstPageExtra(HashMap<String, String> params) {
        subscriptions.add(
                model.getLinkDataList(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<LinkDataBean>() {
                                    @Override
                                    public void onNext(LinkDataBean linkData) {
                                        handleLinkData(linkData);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadFirstPageBanner(HashMap<String, String> params) {
        subscriptions.add(
                model.countBannerClick(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<CommonBean>() {
                                    @Override
                                    public void onNext(CommonBean commonBean) {
                                        handleCommon(commonBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    /**
     * Forwards the FirstPageBean from loadHomeMainData as received, with no null check; whatever
     * onNext is given reaches the view.
     */
    private void handleFirstPage(FirstPageBean firstPageBean) {
        view.showFirstPage(firstPageBean);
    }

    private void handleAllProducts(AllProductsBean allProductsBean) {
        view.showFirstPageMore(allProductsBean);
    }

    private void handleFirstPageProducts(AllProductsBean firstPageBean) {
        view.showFirstPageProducts(firstPageBean);
    }

    private void handleLinkData(LinkDataBean linkData) {
        view.handleLinkData(linkData);
    }

    private void handleCommon(CommonBean commonBean) {
        // The response is not passed on to the view.
    }
}
