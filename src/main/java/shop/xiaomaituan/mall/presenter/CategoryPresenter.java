/*
 * Loads type details for one id through HomeApi.getJdTypes and gives the GetTypeBean to the view's
 * showTypeDetail. The network call runs on the io scheduler and the reply is delivered on the
 * Android main thread. The subscription is kept in the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.api2.HomeApi;
import shop.xiaomaituan.mall.contract.TypeDetailContract;

public class CategoryPresenter extends BasePresenter<TypeDetailContract.TypeDetailView> implements TypeDetailContract.TypeDetailPresenter {
    private HomeApi model;

    public CategoryPresenter(TypeDetailContract.TypeDetailView mView) {
        super(mView);
        model = new HomeApi();
    }

    @Override
    public void loadTypeDetail(int id) {
        // Every call adds a new subscription, so repeated calls make repeated requests, and each
        // result reaches showTypeDetail on its own.
        subscriptions.add(model.getJdTypes(id).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((GetTypeBean) response);
            }

            public void handleResult(GetTypeBean res) {
                view.showTypeDetail(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }
}
