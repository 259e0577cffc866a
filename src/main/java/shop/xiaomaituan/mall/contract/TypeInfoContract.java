/*
 * Pairs a presenter that checks a version from a string parameter map and loads types from an int
 * member argument with a view whose callbacks take AboutBean and GetTypeBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;

public interface TypeInfoContract {
    interface TypeInfoPresenter extends Presenter{
        void checkVersion(HashMap<String, String> param);
        void loadTaobaoTypes(int member);
    }

    interface TypeInfoView extends BaseView{
        void showVersionCheck(AboutBean aboutBean);
        void showTypeInfo(GetTypeBean getTypeBean);
    }

}
