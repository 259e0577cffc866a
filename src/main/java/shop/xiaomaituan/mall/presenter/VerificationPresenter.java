package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.CaptchaRequest;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.contract.VerificationContract;

public class VerificationPresenter extends BasePresenter<VerificationContract.VerificationView>
        implements VerificationContract.VerificationPresenter {
    CaptchaRequest model;

    public VerificationPresenter(VerificationContract.VerificationView view) {
        super(view);
        model = new CaptchaRequest();
    }

    @Override
    public void loadImageCode(HashMap<String, String> params) {
        subscriptions.a(
                model.submitCaptchaForm(params)
                        .d(rx.f.e.e())
                        .a(rx.a.b.a_2.a())
                        .b(new ResultSubscriber(
                                new ResultCallback<CommonBean>() {
                                    @Override
                                    public void onNext(CommonBean commonBean) {
                                        handleVerifyResult(commonBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void verifyCode(HashMap<String, String> params) {
        subscriptions.a(
                model.verifyCaptchaForm(params)
                        .d(rx.f.e.e())
                        .a(rx.a.b.a_2.a())
                        .b(new ResultSubscriber(
                                new ResultCallback<VerificationBean>() {
                                    @Override
                                    public void onNext(VerificationBean verificationBean) {
                                        handleVerification(verificationBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void sendVerificationCode(String type) {
        subscriptions.a(
                model.fetchImageCode(type)
                        .d(rx.f.e.e())
                        .a(rx.a.b.a_2.a())
                        .b(new ResultSubscriber(
                                new ResultCallback<ImageCodeBean>() {
                                    @Override
                                    public void onNext(ImageCodeBean imageCode) {
                                        handleImageCode(imageCode);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    private void handleImageCode(ImageCodeBean imageCode) {
        view.showImageCode(imageCode);
    }

    private void handleVerification(VerificationBean verification) {
        view.showVerification(verification);
    }

    private void handleVerifyResult(CommonBean baseResult) {
        view.showVerifyResult(baseResult);
    }
}
