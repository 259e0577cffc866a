/*
 * Nests a presenter whose loadMember takes a HashMap of string parameters while loadMemberInfo
 * takes none, and a view with one callback each for MemberBean and MemberInfoBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.MemberBean;
import shop.xiaomaituan.mall.bean.callback.MemberInfoBean;

public interface MemberContract {

    interface MemberPresenter extends Presenter {
        void loadMember(HashMap<String, String> params);

        void loadMemberInfo();
    }


    interface MemberView extends BaseView {
        void showMember(MemberBean memberBeans);

        void showMemberInfo(MemberInfoBean memberInfoBean);
    }
}
