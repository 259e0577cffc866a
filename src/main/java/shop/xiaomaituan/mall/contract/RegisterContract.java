/*
 * Pairs a registration view with a presenter of four requests: inviter info, registration and
 * pushToMember take string parameter maps, while loadUserInfo takes none. In the view,
 * showRegisterResult takes a UserLoginBean and showPushResult takes a CommonBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.RegisterInputInviteBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;

public interface RegisterContract {

    interface RegisterView extends BaseView {
        void showPushResult(CommonBean data);
        void showInviteInfo(RegisterInputInviteBean data);
        void showUserInfo(UserInfoBean data);
        void showRegisterResult(UserLoginBean data);
    }

    interface RegisterPresenter extends Presenter{
        void loadInviterInfo(HashMap<String, String> param);
        void register(HashMap<String, String> param);
        void loadUserInfo();
        void pushToMember(HashMap<String, String> param);

    }

}
