/*
 * Returns RxJava Observables for the user's base info and withdrawal-application status; each
 * request carries a newly generated random token and the SealsApplication.token current at call
 * time.
 */
package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 佣金明细Api.
 */
public class UserCashApi {

    /**
     * 获取用户信息.
     */
    public rx.Observable<UserInfoBean> getUserInfo() {
        // SealsApplication.token is passed twice, as the sixth and the final argument.
        return RetrofitClient.getApiService().getUserBaseInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, SealsApplication.token);
    }

    /**
     * 获取提现申请状态.
     */
    public rx.Observable<IsAppyCashBean> getIsAppyCash() {
        return RetrofitClient.getApiService().getIsAppyCash("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    // 是否可以申请提现 (UserInfoPresenter.applyCash)
    public rx.Observable<IsAppyCashBean> getApplyCashStatus() {
        // Issues the same getIsAppyCash service call, with the same arguments, as the method
        // above.
        return RetrofitClient.getApiService().getIsAppyCash("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }
}
