/*
 * Loads message-center data for a view: loadMessageCenter runs the API request on an IO thread,
 * switches to the Android main thread for delivery, and hands either the result bean or the error
 * to the view; each request's subscription is added to the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.MessageCenterBean;
import shop.xiaomaituan.mall.api2.MessageCenterApi;
import shop.xiaomaituan.mall.contract.MessageCenterContract;

public class MessageCenterPresenter extends BasePresenter<MessageCenterContract.MessageCenterView> implements MessageCenterContract.MessageCenterPresenter {
    /**
     * Created once in the constructor and reused for every request.
     */
    MessageCenterApi model;

    public MessageCenterPresenter(MessageCenterContract.MessageCenterView view) {
        super(view);
        model = new MessageCenterApi();
    }

    @Override
    public void loadMessageCenter(HashMap<String, String> map) {
        // The caller's map goes to the API as the request parameters.
        subscriptions.add(model.getMessageCenter(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast assumes the API emits a MessageCenterBean; any other type would
                        // throw ClassCastException here.
                        handleBean((MessageCenterBean) t);
                    }

                    public void handleBean(MessageCenterBean bean) {
                        ((MessageCenterContract.MessageCenterView)view).showMessageCenter(bean);
                    }

                    // Failures reach the view through getError instead of showMessageCenter.
                    @Override
                    public void onError(Throwable e) {
                        ((MessageCenterContract.MessageCenterView)view).getError(e);
                    }
                }, context, "")));
    }
}
