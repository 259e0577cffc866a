package shop.xiaomaituan.mall.contract;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;

public interface SingleUrlContract {

    interface SingleUrlPresenter extends Presenter {
        void loadSingleUrl(String url);
    }

    interface SingleUrlView extends BaseView {
        void showSingleUrl(SingleUrlBean singUrlBean);
    }
}
