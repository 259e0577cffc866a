/*
 * Fetches help-center content and hands it to the view. loadHelperCenter subscribes to
 * HelperCenterApi.getHelperCenter and runs the request on the IO scheduler. It delivers either the
 * HelperCenterBean to showHelperCenter or the Throwable to getError on the Android main thread,
 * where view code can touch the UI.
 */
package shop.xiaomaituan.mall.presenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.HelperCenterBean;
import shop.xiaomaituan.mall.api2.HelperCenterApi;
import shop.xiaomaituan.mall.contract.HelperCenterContract;

public class HelperCenterPresenterImpl extends BasePresenter<HelperCenterContract.HelperCenterView> implements HelperCenterContract.HelperCenterPresenter{
    HelperCenterApi model;
    public HelperCenterPresenterImpl(HelperCenterContract.HelperCenterView view){
        super(view);
        model = new HelperCenterApi();
    }

    @Override
    public void loadHelperCenter() {
        // The subscription goes into the inherited subscriptions collection. Each call starts a
        // fresh request, so two calls in a row deliver two results to showHelperCenter, in
        // whatever order they complete.
        subscriptions.add(model
                .getHelperCenter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The cast assumes getHelperCenter emits a HelperCenterBean; any other
                        // type throws ClassCastException inside this callback.
                        HelperCenterBean bean = (HelperCenterBean) data;
                        view.showHelperCenter(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }
}
