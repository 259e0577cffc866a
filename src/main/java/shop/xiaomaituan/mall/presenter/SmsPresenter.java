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
import shop.xiaomaituan.mall.contract.LoginVerificationContract;

public class SmsPresenter extends BasePresenter<LoginVerificationContract.LoginVerificationView> implements LoginVerificationContract.LoginVerificationPresenter {

    AuthCodeRequest model = new AuthCodeRequest();

    public SmsPresenter(LoginVerificationContract.LoginVerificationView view) {
        super(view);
    }

    @Override
    public void loginWithCode(HashMap<String, String> extra) {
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
    public void loginWithPassword(HashMap<String, String> extra) {
        subscriptions.add(model.verifyAuthCode(extra)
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
    public void sendCode(String extra) {
        subscriptions.add(model.sendAuthCode(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        view.showCommonResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void sendLoginCode(String extra) {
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
    public void loginWithWechat(HashMap<String, String> extra) {
        subscriptions.add(model.submitAuthCode(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        view.showCommonExtra(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
