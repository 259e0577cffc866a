/*
 * Fetches notice messages through NoticeApi and passes them to the view. loadNotice does the
 * request work on RxJava's io scheduler and switches to the Android main thread before the
 * callback runs. A success is passed to showNotice and a failure to getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.NoticeApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.GetNoticeBean;
import shop.xiaomaituan.mall.contract.NoticeContract;

/**
 * 通知消息
 *
 */
public class NoticePresenter extends BasePresenter<NoticeContract.NoticeView>
        implements NoticeContract.Presenter {
    /**
     * One request source is created per presenter and shared by every loadNotice call.
     */
    NoticeApi model = new NoticeApi();

    public NoticePresenter(NoticeContract.NoticeView mView) {
        super(mView);
    }

    @Override
    public void loadNotice(HashMap<String, String> map) {
        // The subscription is stored in the inherited subscriptions collection, and the map goes
        // to getNotice as given.
        subscriptions.add(model.getNotice(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The emitted Object is cast here, so getNotice must produce GetNoticeBean
                        // values.
                        handleBean((GetNoticeBean) o);
                    }

                    public void handleBean(GetNoticeBean result) {
                        view.showNotice(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because of observeOn, this also runs on the main thread, so the view may
                        // touch UI directly.
                        view.getError(e);
                    }
                }, context, "")));
    }
}
