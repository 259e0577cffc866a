/*
 * Groups two nested interfaces: a presenter whose two request methods take no arguments, and a
 * view with two callbacks that accept an IsAppyCashBean and a UserInfoBean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;

public interface CashContract {

    interface CashPresenter extends Presenter {
        void loadUserInfo();

        void applyCash();
    }


    interface CashView extends BaseView {
        void showCashStatus(IsAppyCashBean appyBean);
        void showCashUser(UserInfoBean userInfo);
    }
}
