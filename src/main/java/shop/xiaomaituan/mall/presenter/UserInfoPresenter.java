/*
 * Loads the user's info and a cash-application status for a CashView through a UserCashApi built
 * in the constructor. Both methods take no parameters, run their request on the IO scheduler,
 * deliver on the Android main thread, and add the subscription to the inherited subscriptions
 * collection. Each sends either the typed bean to its show method or the error to getError.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.api2.UserCashApi;
import shop.xiaomaituan.mall.contract.CashContract;

public class UserInfoPresenter extends BasePresenter<CashContract.CashView> implements CashContract.CashPresenter {

    /**
     * Private and shared by both methods.
     */
    private UserCashApi model;

    public UserInfoPresenter(CashContract.CashView view) {
        super(view);
        model = new UserCashApi();
    }

    @Override
    public void loadUserInfo() {
        // The UserInfoBean is handed to showCashUser unchanged.
        subscriptions.add(model.getUserInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast relies on getUserInfo emitting a UserInfoBean; any other type
                        // throws ClassCastException.
                        handleBean((UserInfoBean) t);
                    }

                    public void handleBean(UserInfoBean bean) {
                        ((CashContract.CashView)view).showCashUser(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CashContract.CashView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void applyCash() {
        // Calls getApplyCashStatus with no parameters and passes the resulting IsAppyCashBean to
        // showCashStatus.
        subscriptions.add(model.getApplyCashStatus()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast relies on getApplyCashStatus emitting an IsAppyCashBean.
                        handleBean((IsAppyCashBean) t);
                    }

                    public void handleBean(IsAppyCashBean bean) {
                        ((CashContract.CashView)view).showCashStatus(bean);
                    }

                    // Failures from both requests share this getError path.
                    @Override
                    public void onError(Throwable e) {
                        ((CashContract.CashView)view).getError(e);
                    }
                }, context, "")));
    }
}
