/*
 * Nests a presenter whose three requests take a URL string, a HashMap of string parameters, or
 * nothing, and a view with callbacks for SingleUrlBean and ShareBoostParamBean results.
 */
package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ShareBoostParamBean;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;

public interface ShareBoostContract {

    interface ShareBoostPresenter extends Presenter {
        void loadBoostUrl(String url);

        void recordShare(HashMap<String, String> params);

        void loadBoostParams();
    }

    interface ShareBoostView extends BaseView {
        void showBoostUrl(SingleUrlBean mBoostUrl);

        void showBoostParams(ShareBoostParamBean mBoostParam);
    }
}
