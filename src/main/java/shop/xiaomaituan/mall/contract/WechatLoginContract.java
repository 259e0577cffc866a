/*
 * Pairs a login view with a presenter of five requests: three take string parameter maps, and
 * loadUserInfo and getUserInfo take no arguments. The view's three callbacks take UserInfoBean,
 * UserLoginBean and WechatLoginBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;

public interface WechatLoginContract {
    interface WechatLoginView extends BaseView {
        void showUserInfo(UserInfoBean data);
        void showLoginResult(UserLoginBean data);
        void showWechatLogin(WechatLoginBean data);
    }
    interface WechatLoginPresenter extends Presenter{
        void loginByPassword(HashMap<String, String> param);
        void loginByWechat(HashMap<String, String> param);
        void loadUserInfo();
        void login(HashMap<String, String> param);
        void getUserInfo();
    }

}
