/*
 * Nests a presenter with two requests, one taking a HashMap of string parameters and one taking
 * none, and a view with a single callback that accepts an InvitationFriendBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.InvitationFriendBean;

public interface InvitationFriendContract {

    interface InvitationFriendPresenter extends Presenter {
        void recordShare(HashMap<String, String> params);

        void loadInvitationPage();
    }


    interface InvitationFriendView extends BaseView {
        void showInvitationFriends(InvitationFriendBean invitationFriendBean);
    }
}
