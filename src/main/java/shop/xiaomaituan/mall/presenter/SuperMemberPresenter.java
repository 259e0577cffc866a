/*
 * Loads three independent pieces of data for a SuperMemberView through one SuperAgreementRequest:
 * an H5 URL, a condition record selected by an integer type, and an agreement H5 record. Each load
 * is subscribed on the Rx IO scheduler, observed on the Android main thread so the view setters
 * run there, and added to the inherited subscriptions. Successes go to setSuperMemberH5Url,
 * setSuperMemberCondition and setAgreementH5 respectively, and every failure goes to
 * view.getError. No load depends on another's result, so callers may start them in any order or
 * together.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.api2.SuperAgreementRequest;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.GetAgreementH5Bean;
import shop.xiaomaituan.mall.bean.callback.GetSuperH5UrlBean;
import shop.xiaomaituan.mall.bean.callback.SuperConditionBean;
import shop.xiaomaituan.mall.contract.SuperMemberContract;

public class SuperMemberPresenter extends BasePresenter<SuperMemberContract.SuperMemberView>
        implements SuperMemberContract.SuperMemberPresenter {
    /**
     * Shared by the three load methods and assigned in the constructor before any of them can run.
     */
    SuperAgreementRequest model;

    public SuperMemberPresenter(SuperMemberContract.SuperMemberView view) {
        super(view);
        model = new SuperAgreementRequest();
    }

    @Override
    public void loadSuperMemberH5Url() {
        subscriptions.add(
                model.fetchSuperH5Url()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<GetSuperH5UrlBean>() {
                                    @Override
                                    public void onNext(GetSuperH5UrlBean getSuperH5UrlBean) {
                                        handleSuperH5Url(getSuperH5UrlBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadSuperMember(int type) {
        subscriptions.add(
                model.fetchSuperCondition(type)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<SuperConditionBean>() {
                                    @Override
                                    public void onNext(SuperConditionBean superConditionBean) {
                                        handleSuperCondition(superConditionBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void loadAgreementH5() {
        subscriptions.add(
                model.fetchAgreementH5()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<GetAgreementH5Bean>() {
                                    @Override
                                    public void onNext(GetAgreementH5Bean getAgreementH5Bean) {
                                        handleAgreementH5(getAgreementH5Bean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    /**
     * Hands the condition record to the view as received; the presenter keeps no copy of it or of
     * the other two results.
     */
    private void handleSuperCondition(SuperConditionBean conditionBean) {
        view.setSuperMemberCondition(conditionBean);
    }

    private void handleSuperH5Url(GetSuperH5UrlBean h5UrlBean) {
        view.setSuperMemberH5Url(h5UrlBean);
    }

    private void handleAgreementH5(GetAgreementH5Bean agreementH5Bean) {
        view.setAgreementH5(agreementH5Bean);
    }
}
