/*
 * Runs three independent network calls on one CaptchaRequest and forwards each result to a
 * matching view method. resetPassword submits a captcha form and passes the CommonBean to
 * view.showVerifyResult. sendSmsCode verifies a captcha form and passes the VerificationBean to
 * view.showVerification. getImageCode fetches an ImageCodeBean for a type and passes it to
 * view.showImageCode. Each call runs on the io scheduler, delivers on the Android main thread and
 * routes any error to view.getError. The calls share only the request object and the inherited
 * subscriptions, so they can be issued in any order and may overlap.
 */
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

public class VerificationPresenter extends BasePresenter<VerificationContract.View>
        implements VerificationContract.Presenter {
    /**
     * Built once in the constructor and shared by all three calls, so a call never waits on
     * creating a new request.
     */
    CaptchaRequest model;

    public VerificationPresenter(VerificationContract.View view) {
        super(view);
        model = new CaptchaRequest();
    }

    @Override
    public void resetPassword(HashMap<String, String> params) {
        // Sends the parameter map unchanged through submitCaptchaForm; on success the CommonBean
        // goes to showVerifyResult, and on failure the throwable goes to getError.
        subscriptions.add(
                model.submitCaptchaForm(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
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
    public void sendSmsCode(HashMap<String, String> params) {
        // Sends the parameter map unchanged through verifyCaptchaForm, the other form call on the
        // same request object, and reports success through showVerification rather than
        // showVerifyResult.
        subscriptions.add(
                model.verifyCaptchaForm(params)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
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
    public void getImageCode(String type) {
        // The type string is passed unchanged to fetchImageCode; each call adds a new
        // subscription, so two quick calls can each deliver an image to showImageCode, in whatever
        // order their responses arrive.
        subscriptions.add(
                model.fetchImageCode(type)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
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

    /**
     * The only path from the image-code request to the view; the bean is forwarded as received,
     * without checks.
     */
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
