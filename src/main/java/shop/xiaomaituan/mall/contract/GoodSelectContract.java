/*
 * Nests a presenter with five requests, each taking a HashMap of string keys and values, and a
 * view with three callbacks for CommonBean, GoodSelectedBean and GoodSharePicBean results.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GoodSelectedBean;
import shop.xiaomaituan.mall.bean.callback.GoodSharePicBean;

public interface GoodSelectContract {

    interface GoodSelectPresenter extends Presenter {
        void loadGoodSelect(HashMap<String, String> params);

        void loadGoodSharePic(HashMap<String, String> params);

        void toggleGoodCollected(HashMap<String, String> params);

        void reportShareClick(HashMap<String, String> params);

        void recordShare(HashMap<String, String> params);
    }


    interface GoodSelectView extends BaseView {
        /**
         * The view declares three callbacks against five presenter requests, so some requests have
         * no callback named for them.
         */
        void showGoodCommon(CommonBean commonBean);

        void showGoodSelected(GoodSelectedBean goodSelectedBean);

        void showGoodSharePic(GoodSharePicBean goodSharePicBean);

    }
}
