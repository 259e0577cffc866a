/*
 * Requests Taobao authorization data for a view: loadTaobaoAuth forwards the caller's parameters
 * to the request object, does the fetch on an io thread, and delivers the bean or the failure to
 * the view on the Android main thread.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.TaobaoAuthBean;
import shop.xiaomaituan.mall.api2.TaobaoAuthRequest;
import shop.xiaomaituan.mall.contract.TaobaoAuthContract;

public class TaobaoAuthPresenter extends BasePresenter<TaobaoAuthContract.TaobaoAuthView> implements TaobaoAuthContract.TaobaoAuthPresenter {

    /**
     * One request instance per presenter, built at construction and reused by each loadTaobaoAuth
     * call.
     */
    TaobaoAuthRequest model = new TaobaoAuthRequest();

    public TaobaoAuthPresenter(TaobaoAuthContract.TaobaoAuthView view) {
        super(view);
    }

    @Override
    public void loadTaobaoAuth(HashMap<String, String> extra) {
        // Kept in subscriptions, inherited from the base presenter; the scheduler pair moves the
        // network call off the main thread and returns callbacks to it.
        subscriptions.add(model.fetchTaobaoAuth(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<TaobaoAuthBean>() {
                    @Override
                    public void onNext(TaobaoAuthBean taobaoAuthBean) {
                        view.showTaobaoAuth(taobaoAuthBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
