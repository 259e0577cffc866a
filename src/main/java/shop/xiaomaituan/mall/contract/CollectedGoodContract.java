/*
 * Nests a presenter and a view interface. All four presenter methods take a HashMap of string keys
 * to string values, and each of the view's three callbacks accepts one response bean type.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GoodSharePicBean;
import shop.xiaomaituan.mall.bean.callback.MyCollectedGoodBean;

public interface CollectedGoodContract {

    interface CollectedGoodPresenter extends Presenter {
        /**
         * Values in the map are strings, so any numeric parameter has to be converted to text
         * before it is put in.
         */
        void loadCollectedGoods(HashMap<String, String> params);

        void loadGoodSharePic(HashMap<String, String> params);

        void setGoodCollected(HashMap<String, String> params);

        void recordShare(HashMap<String, String> params);

    }


    interface CollectedGoodView extends BaseView {
        void showCollectedCommon(CommonBean commonBean);

        void showCollectedSharePic(GoodSharePicBean goodSharePicBean);

        void showCollectedGoods(MyCollectedGoodBean mMyCollected);
    }
}
