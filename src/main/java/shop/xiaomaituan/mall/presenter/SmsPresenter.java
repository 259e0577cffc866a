/*
 * Backs phone registration and login by code. It logs in with a code, sends SMS codes, pushes to a
 * member, fetches image codes and verifies a phone code through one AuthCodeRequest model. Each
 * request runs on the io scheduler, and its result is delivered on the main thread to one view
 * method, while failures share view.getError. The presenter keeps no state and enforces no order,
 * so verifying or logging in before a code was sent is not blocked here. The subscriptions are
 * held in the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.api2.AuthCodeRequest;
import shop.xiaomaituan.mall.contract.RegisterPhoneContract;

public class SmsPresenter extends BasePresenter<RegisterPhoneContract.RegisterPhoneView> implements RegisterPhoneContract.RegisterPhonePresenter {

    /**
     * One AuthCodeRequest per presenter serves all five requests.
     */
    AuthCodeRequest model = new AuthCodeRequest();

    public SmsPresenter(RegisterPhoneContract.RegisterPhoneView view) {
        super(view);
    }

    @Override
    public void loginWithCode(HashMap<String, String> extra) {
        // The login parameters are forwarded unchanged, and a successful login goes to
        // showUserLogin.
        subscriptions.add(model.loginByCode(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<UserLoginBean>() {
                    @Override
                    public void onNext(UserLoginBean userLoginBean) {
                        view.showUserLogin(userLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void sendSmsCode(HashMap<String, String> extra) {
        // Each call triggers a new SMS request, and the result goes to showVerification.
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
    public void pushToMember(String extra) {
        // This takes a single string rather than a map, and passes it as it is to memberPush.
        subscriptions.add(model.memberPush(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        // Both this method and verifyPhoneCode return a CommonBean, so only the
                        // view method called, showCommonResult or showPhoneCodeResult, tells the
                        // two results apart.
                        view.showCommonResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadImageCode(String extra) {
        // The image code argument passes through to fetchAuthImage unchanged.
        subscriptions.add(model.fetchAuthImage(extra)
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
    public void verifyPhoneCode(HashMap<String, String> extra) {
        // The verification parameters are forwarded as they are, and the result goes to
        // showPhoneCodeResult.
        subscriptions.add(model.verifyPhoneCode(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        view.showPhoneCodeResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in every method here, only the Throwable reaches the view, so it
                        // cannot tell which request failed.
                        view.getError(e);
                    }
                }, context, "")));
    }
}
