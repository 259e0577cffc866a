/*
 * Runs logins and user-info loading through a LoginRequest model. loginByPassword, loginByWechat
 * and loadUserInfo each subscribe on the io scheduler, observe on the Android main thread and add
 * the subscription to the inherited subscriptions collection. login and getUserInfo only forward
 * to loginByPassword and loadUserInfo, so each pair of names issues the same request. The
 * callbacks are typed generically, so onNext receives the bean directly without a cast.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;
import shop.xiaomaituan.mall.api2.LoginRequest;
import shop.xiaomaituan.mall.contract.WechatLoginContract;

public class LoginPresenter extends BasePresenter<WechatLoginContract.WechatLoginView> implements WechatLoginContract.WechatLoginPresenter {

    /**
     * Initialised at its declaration, which Java runs right after super(view) returns and before
     * the constructor body, so the model is ready before any method can be called.
     */
    LoginRequest model = new LoginRequest();

    public LoginPresenter(WechatLoginContract.WechatLoginView view) {
        super(view);
    }

    @Override
    public void loginByPassword(HashMap<String, String> extra) {
        subscriptions.add(model.loginByPassword(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<UserLoginBean>() {
                    @Override
                    public void onNext(UserLoginBean userLoginBean) {
                        view.showLoginResult(userLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loginByWechat(HashMap<String, String> extra) {
        // This route yields a WechatLoginBean, which is sent to showWechatLogin rather than to
        // showLoginResult.
        subscriptions.add(model.loginByWechat(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<WechatLoginBean>() {
                    @Override
                    public void onNext(WechatLoginBean wechatLoginBean) {
                        view.showWechatLogin(wechatLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadUserInfo() {
        subscriptions.add(model.fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        view.showUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void login(HashMap<String, String> extra) {
        // login delegates here, so any change to loginByPassword also changes this path.
        loginByPassword(extra);
    }

    @Override
    public void getUserInfo() {
        // The same delegation applies to user info.
        loadUserInfo();
    }
}
