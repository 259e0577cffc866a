/*
 * Serves a tabbed type screen from HomeApi. Two loaders fetch type lists: one by type through
 * getTypeList and one by id through getTaobaoTypes. A third loader sends an options map to
 * checkVersion and shows the AboutBean it returns. Each request runs on the io scheduler, reports
 * back on the Android main thread, and is kept in the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.api2.HomeApi;
import shop.xiaomaituan.mall.contract.AboutTypeContract;

public class PddTabPresenter extends BasePresenter<AboutTypeContract.AboutTypeView> implements AboutTypeContract.AboutTypePresenter{

    private HomeApi model;

    public PddTabPresenter(AboutTypeContract.AboutTypeView mView) {
        super(mView);
        model = new HomeApi();
    }

    @Override
    public void loadAboutType(int type) {
        // loadAboutType and loadTypeItem both end in showTypeItems with a GetTypeBean, so if both
        // are in flight the view cannot tell from the call which request produced the reply.
        subscriptions.add(model.getTypeList(type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((GetTypeBean) response);
            }

            public void handleResult(GetTypeBean res) {
                view.showTypeItems(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }

    @Override
    public void loadTypeItem(int id) {
        // This handles the reply the same way as loadAboutType; only the endpoint and the meaning
        // of the argument differ.
        subscriptions.add(model.getTaobaoTypes(id).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((GetTypeBean) response);
            }

            public void handleResult(GetTypeBean res) {
                view.showTypeItems(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }

    @Override
    public void loadAboutDetail(HashMap<String, String> options) {
        // The options map goes to checkVersion untouched, and the reply is cast to AboutBean, so
        // any other reply type fails the cast in onNext.
        subscriptions.add(model.checkVersion(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((AboutBean) response);
            }

            public void handleResult(AboutBean res) {
                view.showAboutDetail(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }
}
