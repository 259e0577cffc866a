/*
 * Declares the contract between a presenter that loads data from string key-value parameters and a
 * view that receives it as a CommonBean.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;

public interface CommonContract2 {

    interface CommonPresenter extends Presenter {
        void loadCommon(HashMap<String, String> params);
    }


    interface CommonView extends BaseView {
        void showCommon(CommonBean commonBean);
    }
}
