/*
 * Drives the phone-binding screen through a MemberRequest model: sending an SMS code, fetching an
 * image code for a mobile number, binding the phone and loading the member's info. Each call runs
 * on the io scheduler, comes back on the Android main thread and hands its typed bean to a
 * matching view method. Every error is routed to view.getError. The four methods are independent:
 * nothing here requires an image or SMS code to be fetched before bindPhone. Each subscription is
 * kept in the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.contract.BindPhoneContract;
import shop.xiaomaituan.mall.api2.MemberRequest;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.BindPhoneView> implements BindPhoneContract.BindPhonePresenter {

    /**
     * A single MemberRequest is shared by all four calls.
     */
    private MemberRequest model;

    public BindPhonePresenter(BindPhoneContract.BindPhoneView view) {
        super(view);
        this.model = new MemberRequest();
    }

    @Override
    public void sendSmsCode(HashMap<String, String> params) {
        // params is passed to the model unchanged, so MemberRequest decides which keys it needs,
        // not this presenter.
        subscriptions.add(model.sendSmsCode(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // The raw callback types make onNext take Object, so the cast relies on
                        // sendSmsCode emitting a VerificationBean.
                        handleBean((VerificationBean) obj);
                    }

                    public void handleBean(VerificationBean bean) {
                        view.showVerification(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadImageCode(String mobile) {
        // Takes a bare mobile string instead of a map; it is the only method here that does.
        subscriptions.add(model.fetchMemberImageCode(mobile)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((ImageCodeBean) obj);
                    }

                    public void handleBean(ImageCodeBean bean) {
                        // Called on the main thread because of observeOn, so the view can draw the
                        // code image directly.
                        view.showImageCode(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void bindPhone(HashMap<String, String> params) {
        // A successful bind yields a UserLoginBean, which is reported through showUserLogin.
        subscriptions.add(model.bindPhone(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((UserLoginBean) obj);
                    }

                    public void handleBean(UserLoginBean bean) {
                        view.showUserLogin(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadUserInfo() {
        // No parameters are sent; the model call alone decides which member's info is fetched.
        subscriptions.add(model.fetchMemberInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((UserInfoBean) obj);
                    }

                    public void handleBean(UserInfoBean bean) {
                        view.showUserInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
