/*
 * Loads the type list for one category id through HomeApi.getFreePostageTypes and gives the
 * GetTypeBean to the view's showTypeCategory. The request runs on RxJava's io scheduler and its
 * callbacks run on the Android main thread, so the view is only touched from the UI thread. The
 * subscription is kept in the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.api2.HomeApi;
import shop.xiaomaituan.mall.contract.TypeCategoryContract;

public class CategoryDetailPresenter extends BasePresenter<TypeCategoryContract.TypeCategoryView> implements TypeCategoryContract.TypeCategoryPresenter{
    private HomeApi model;

    public CategoryDetailPresenter(TypeCategoryContract.TypeCategoryView mView) {
        super(mView);
        // The api object is created once per presenter and is never replaced.
        model = new HomeApi();
    }

    @Override
    public void loadTypeCategory(int id) {
        subscriptions.add(model.getFreePostageTypes(id).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                // onNext receives an untyped Object, so this cast throws ClassCastException if
                // anything other than a GetTypeBean is emitted.
                handleResult((GetTypeBean) response);
            }

            public void handleResult(GetTypeBean res) {
                view.showTypeCategory(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }
}
