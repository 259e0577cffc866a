/*
 * Loads the invite-a-friend page data and reports shares to the backend through one InvitationApi
 * instance per presenter. Both methods follow the same path: the API Observable is subscribed on
 * the IO scheduler, observed on the Android main thread and wrapped in a ResultSubscriber. Its
 * subscription is kept in the inherited subscriptions collection. Page data goes to
 * showInvitationFriends, and failures from either call go to getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.InvitationFriendBean;
import shop.xiaomaituan.mall.api2.InvitationApi;
import shop.xiaomaituan.mall.contract.InvitationFriendContract;

public class InvitationPresenterImpl extends BasePresenter<InvitationFriendContract.InvitationFriendView>
        implements InvitationFriendContract.InvitationFriendPresenter{
    InvitationApi model;

    public InvitationPresenterImpl(InvitationFriendContract.InvitationFriendView view) {
        super(view);
        // The field is set here, before any load method can use it, and it is shared by both
        // requests of this presenter.
        model = new InvitationApi();
    }

    @Override
    public void loadInvitationPage() {
        subscriptions.add(model
                .getInvitationFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The cast assumes getInvitationFriends emits an InvitationFriendBean; any
                        // other type throws ClassCastException inside the callback.
                        InvitationFriendBean bean = (InvitationFriendBean) data;
                        view.showInvitationFriends(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }

    @Override
    public void recordShare(HashMap<String, String> options) {
        // The caller's options map goes to addShareRecord unchanged; this method adds no keys of
        // its own.
        subscriptions.add(model
                .addShareRecord(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The result is not passed on to the view.
                        CommonBean bean = (CommonBean) data;
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // A failed share record still reaches the view's error handler, so the
                        // view hears about failures but not about successes.
                        view.getError(throwable);
                    }
                }, context, "")));
    }
}
