/*
 * Sends two kinds of request for a CommonView through one ActionRequest: loadCommon passes its
 * parameters to addShareRecord, and submitCommon passes them to setWechatId. Each request is
 * subscribed on the Rx IO scheduler, observed on the Android main thread and registered in the
 * inherited subscriptions. The response from loadCommon reaches view.showCommon and the response
 * from submitCommon reaches view.showCommonResult. Errors from either go to view.getError, so that
 * callback alone does not say which call failed.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.ActionRequest;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.CommonContract;

public class CommonPresenter extends BasePresenter<CommonContract.CommonView>
        implements CommonContract.CommonPresenter {
    /**
     * Shared by both requests and assigned in the constructor, so it is set before any load or
     * submit method can run.
     */
    ActionRequest model;

    public CommonPresenter(CommonContract.CommonView view) {
        super(view);
        model = new ActionRequest();
    }

    @Override
    public void loadCommon(HashMap<String, String> params) {
        subscriptions.add(
                model.addShareRecord(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<CommonBean>() {
                                    @Override
                                    public void onNext(CommonBean productListBean) {
                                        handleCommon(productListBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void submitCommon(HashMap<String, String> params) {
        subscriptions.add(
                model.setWechatId(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<CommonBean>() {
                                    @Override
                                    public void onNext(CommonBean productListBean) {
                                        handleCommonResult(productListBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    private void handleCommon(CommonBean productList) {
        view.showCommon(productList);
    }

    private void handleCommonResult(CommonBean productList) {
        view.showCommonResult(productList);
    }
}
