/*
 * Loads a type list for a given id through TypeApi and passes it to the view. The request runs on
 * the RxJava io scheduler, and results are delivered on the Android main thread. Success goes to
 * showTypeList and failure to getError.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.api2.TypeApi;
import shop.xiaomaituan.mall.contract.TypeContract;

public class ClassifyPresenter extends BasePresenter<TypeContract.TypeView>implements TypeContract.TypePresenter {

    TypeApi model;

    public ClassifyPresenter(TypeContract.TypeView mView) {
        super(mView);
        model = new TypeApi();
    }

    @Override
    public void loadTypeList(int id) {
        // The subscription is added to the inherited subscriptions collection, which keeps a
        // handle to the in-flight request.
        subscriptions.add(model.getType(id).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        // The cast assumes getType emits a GetTypeBean; any other object would
                        // throw ClassCastException here.
                        handleResult((GetTypeBean) response);
                    }

                    public void handleResult(GetTypeBean res) {
                        view.showTypeList(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable reaches the view unchanged.
                        view.getError(e);
                    }
                }, context, "")));
    }
}
