/*
 * Fetches the contact-service list through OnlineServiceApi and shows it on OnlineServiceView. The
 * single request takes no parameters, runs on RxJava's IO scheduler and reports on the Android
 * main thread, and its Subscription is kept in the inherited subscriptions field.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.api2.OnlineServiceApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.OnlineServiceBean;
import shop.xiaomaituan.mall.contract.OnlineServiceContract;

/**
 * 联系客服
 *
 */
public class OnlineServicePresenter extends BasePresenter<OnlineServiceContract.OnlineServiceView>
        implements OnlineServiceContract.Presenter {
    /**
     * Package-private field, built once per presenter.
     */
    OnlineServiceApi model = new OnlineServiceApi();

    public OnlineServicePresenter(OnlineServiceContract.OnlineServiceView mView) {
        super(mView);
    }

    @Override
    public void loadOnlineServices() {
        subscriptions.add(model.getOnlineService()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // On success, the emitted object is cast to OnlineServiceBean and handed
                        // to view.showOnlineService; failures go to view.getError instead.
                        handleBean((OnlineServiceBean) o);
                    }

                    public void handleBean(OnlineServiceBean result) {
                        view.showOnlineService(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
