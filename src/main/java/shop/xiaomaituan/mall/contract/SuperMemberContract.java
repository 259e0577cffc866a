/*
 * Pairs a super-member view with a presenter of three loads; only loadSuperMember takes an
 * argument, an int named member. The view's callbacks are named with set rather than show, but
 * each still takes a single bean.
 */
package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.GetAgreementH5Bean;
import shop.xiaomaituan.mall.bean.callback.GetSuperH5UrlBean;
import shop.xiaomaituan.mall.bean.callback.SuperConditionBean;

public interface SuperMemberContract {
    interface SuperMemberPresenter extends Presenter{
        void loadSuperMember(int member);
        void loadSuperMemberH5Url();
        void loadAgreementH5();

    }

    interface SuperMemberView extends BaseView{
        void setAgreementH5(GetAgreementH5Bean agreementH5Bean);
        void setSuperMemberCondition(SuperConditionBean superConditionBean);
        void setSuperMemberH5Url(GetSuperH5UrlBean getSuperH5UrlBean);

    }

}
