/*
 * Drives the SMS login screen. Each public method starts one request on the AccountRequest model
 * and runs it on the RxJava io scheduler. The result is switched to the Android main thread and
 * handed to one view method, or the failure goes to view.getError. Nothing here orders the calls,
 * so a login can be sent before any code is requested, and several requests can be in flight at
 * once, with results arriving in the order they complete. Each Subscription is stored in the
 * inherited subscriptions collection, so its lifetime follows whatever BasePresenter does with
 * that collection.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;
import shop.xiaomaituan.mall.api2.AccountRequest;
import shop.xiaomaituan.mall.contract.SmsLoginContract;

public class AccountPresenter extends BasePresenter<SmsLoginContract.SmsLoginView> implements SmsLoginContract.SmsLoginPresenter {

    /**
     * Each presenter creates and owns its own request model when it is constructed, and nothing in
     * this class replaces it.
     */
    AccountRequest model = new AccountRequest();

    /**
     * The view goes to BasePresenter; the view and context fields read in every callback below
     * come from that base class.
     */
    public AccountPresenter(SmsLoginContract.SmsLoginView view) {
        super(view);
    }

    @Override
    public void loginBySms(HashMap<String, String> extra) {
        // The parameter map goes to the model exactly as given; the presenter adds, checks or
        // copies nothing, so the caller must supply every field the login needs.
        subscriptions.add(model.loginAccount(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<UserLoginBean>() {
                    @Override
                    public void onNext(UserLoginBean userLoginBean) {
                        view.showUserLogin(userLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every method in this class reports failure through this same getError
                        // call with only the Throwable, so the view cannot tell from the call
                        // itself which request failed.
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void sendSmsCode(HashMap<String, String> extra) {
        // Nothing here records whether a code was already sent, so each call sends a new request,
        // and the result goes to showVerification.
        subscriptions.add(model.sendSmsCode(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<VerificationBean>() {
                    @Override
                    public void onNext(VerificationBean verificationBean) {
                        view.showVerification(verificationBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadImageCode(String extra) {
        // The string is passed to fetchImageCode as it is; the presenter does not read or check
        // it.
        subscriptions.add(model.fetchImageCode(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<ImageCodeBean>() {
                    @Override
                    public void onNext(ImageCodeBean imageCodeBean) {
                        view.showImageCode(imageCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loginByWechat(HashMap<String, String> extra) {
        // This differs from loginBySms only in the model call and the view method that receives
        // the result; its parameters also pass through untouched.
        subscriptions.add(model.loginAccountByWechat(extra)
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
        // No input is sent from here, so the request is set entirely by the model's
        // fetchAccountInfo.
        subscriptions.add(model.fetchAccountInfo()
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
}
