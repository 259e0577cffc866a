/*
 * Backs the registration flow with UserApi: looking up an inviter, registering, pushing to member,
 * and loading user info. Each request runs on the io scheduler, and its reply comes back on the
 * Android main thread as one bean type for one view method. Failures go to getError. Nothing links
 * the calls together, so any order, such as looking up the inviter before registering, is up to
 * the caller.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.RegisterInputInviteBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.api2.UserApi;
import shop.xiaomaituan.mall.contract.RegisterContract;

public class UserPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {

    /**
     * Unlike the other presenters, this one creates its api in a field initializer. Java runs the
     * initializer after super(view) returns and before the constructor body, so the field is
     * already set when any load method can be called.
     */
    private UserApi model = new UserApi();

    public UserPresenter(RegisterContract.RegisterView view) {
        super(view);
    }

    @Override
    public void loadInviterInfo(HashMap<String, String> options) {
        // The options map goes unchanged to getInviterInfo, and the reply is cast to
        // RegisterInputInviteBean for showInviteInfo.
        subscriptions.add(model.getInviterInfo(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((RegisterInputInviteBean) response);
            }

            public void handleResult(RegisterInputInviteBean res) {
                view.showInviteInfo(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }
    @Override
    public void register(HashMap<String, String> options) {
        // A successful registration yields a UserLoginBean, which is passed to showRegisterResult.
        // Nothing in the presenter keeps any part of it, so whatever the reply carries is handled
        // only by the view.
        subscriptions.add(model.register(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((UserLoginBean) response);
            }

            public void handleResult(UserLoginBean res) {
                view.showRegisterResult(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }

    @Override
    public void pushToMember(HashMap<String, String> options) {
        // The memberPush reply is shown through showPushResult, whereas HomePresenter's report
        // methods discard their CommonBean replies.
        subscriptions.add(model.memberPush(options).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((CommonBean) response);
            }

            public void handleResult(CommonBean res) {
                view.showPushResult(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }

    @Override
    public void loadUserInfo() {
        // This takes no parameters; the UserInfoBean reply is passed to showUserInfo as it is, and
        // failures go to getError like every other call here.
        subscriptions.add(model.getUserInfo().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber(new ResultCallback() {
            @Override
            public void onNext(Object response) {
                handleResult((UserInfoBean) response);
            }

            public void handleResult(UserInfoBean res) {
                view.showUserInfo(res);
            }

            @Override
            public void onError(Throwable e) {
                view.getError(e);
            }
        }, context, "")));
    }
}
