/*
 * Submits a password change. loadCommonResult passes the parameter map to
 * ChangePasswordRequest.changePassword on the io scheduler. Back on the main thread, it shows the
 * CommonBean reply through view.showCommonResult or reports any error through view.getError. The
 * subscription is stored in the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.CommonResultContract;
import shop.xiaomaituan.mall.api2.ChangePasswordRequest;

public class ChangePasswordPresenter extends BasePresenter<CommonResultContract.CommonResultView> implements CommonResultContract.CommonResultPresenter {

    /**
     * Package-private and assigned in the constructor; this is the only model the presenter uses.
     */
    ChangePasswordRequest model;

    public ChangePasswordPresenter(CommonResultContract.CommonResultView view) {
        super(view);
        model = new ChangePasswordRequest();
    }

    @Override
    public void loadCommonResult(HashMap<String, String> params) {
        subscriptions.add(model.changePassword(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // The raw callback only sees Object, so the cast assumes changePassword
                        // emits a CommonBean.
                        handleBean((CommonBean) obj);
                    }

                    public void handleBean(CommonBean bean) {
                        view.showCommonResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
