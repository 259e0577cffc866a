/*
 * Fetches the about-us data through AboutApi and hands it to the view. loadAbout does the request
 * work on RxJava's io scheduler and delivers the outcome on the Android main thread. A success
 * goes to showAbout and a failure goes to getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.AboutApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.contract.AboutContract;

/**
 * 关于我们
 *
 */
public class AboutPresenter extends BasePresenter<AboutContract.AboutView>
        implements AboutContract.AboutPresenter {
    /**
     * One request source is created per presenter and reused by every loadAbout call.
     */
    AboutApi model = new AboutApi();

    public AboutPresenter(AboutContract.AboutView mView) {
        super(mView);
    }

    @Override
    public void loadAbout(HashMap<String, String> map) {
        // The subscription is kept in the inherited subscriptions collection, and the map goes to
        // getAbout unchanged.
        subscriptions.add(model.getAbout(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result arrives as Object and is cast here, so getAbout must emit
                        // AboutBean instances.
                        handleBean((AboutBean) o);
                    }

                    public void handleBean(AboutBean result) {
                        view.showAbout(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also reach the view on the main thread, because observeOn applies
                        // to error notifications too.
                        view.getError(e);
                    }
                }, context, "")));
    }
}
