/*
 * Sends one request through SearchApi. loadCommon posts the parameter map via addShareRecord on
 * the io scheduler. On the main thread, it passes the CommonBean reply to view.showCommon or any
 * error to view.getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.CommonContract2;
import shop.xiaomaituan.mall.api2.SearchApi;

public class CommonRequestPresenter extends BasePresenter<CommonContract2.CommonView> implements CommonContract2.CommonPresenter {

    /**
     * Built in the constructor; its addShareRecord call is the only one this presenter makes.
     */
    private SearchApi model;

    public CommonRequestPresenter(CommonContract2.CommonView view) {
        super(view);
        this.model = new SearchApi();
    }

    @Override
    public void loadCommon(HashMap<String, String> params) {
        // loadCommon always issues addShareRecord, and the returned subscription is kept in the
        // inherited subscriptions collection.
        subscriptions.add(model.addShareRecord(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // The cast is needed because the raw ResultCallback delivers Object.
                        handleBean((CommonBean) obj);
                    }

                    public void handleBean(CommonBean bean) {
                        view.showCommon(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
