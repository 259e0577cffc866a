/*
 * Backs the cash withdrawal form. It submits the application, sends SMS codes, loads the user's
 * info and fetches image codes through a single UserRequest model. Each call subscribes on the io
 * scheduler, observes on the main thread and hands its result to one matching view method, while
 * any failure goes to view.getError. The presenter keeps no state between calls and does not order
 * them, so for example the application can be submitted before a code was requested.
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
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.api2.UserRequest;
import shop.xiaomaituan.mall.contract.ApplyCashContract;

public class ApplyCashPresenter extends BasePresenter<ApplyCashContract.ApplyCashView> implements ApplyCashContract.ApplyCashPresenter {

    /**
     * This presenter uses the general user request model rather than a cash-specific one, so the
     * SMS and image code calls go through the same model as the withdrawal itself.
     */
    UserRequest model = new UserRequest();

    public ApplyCashPresenter(ApplyCashContract.ApplyCashView view) {
        super(view);
    }

    @Override
    public void applyCash(HashMap<String, String> extra) {
        // The withdrawal parameters pass through unchanged, and the outcome arrives as a
        // CommonBean passed to showApplyCashResult.
        subscriptions.add(model.addApplyCash(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        view.showApplyCashResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void sendSmsCode(HashMap<String, String> extra) {
        // Each call sends a fresh SMS request; nothing here limits repeats.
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
    public void loadUserInfo() {
        // User info is requested with no input, and the result goes to showUserInfo.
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
    public void loadImageCode(String extra) {
        // The image code argument is forwarded as it is to fetchUserImageCode, and the result goes
        // to showImageCode.
        subscriptions.add(model.fetchUserImageCode(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<ImageCodeBean>() {
                    @Override
                    public void onNext(ImageCodeBean imageCodeBean) {
                        view.showImageCode(imageCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every request in this class ends in this same getError call, so the view
                        // only has the Throwable to tell failures apart.
                        view.getError(e);
                    }
                }, context, "")));
    }
}
