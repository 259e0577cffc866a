package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;
import shop.xiaomaituan.mall.contract.SingleUrlContract;
import shop.xiaomaituan.mall.api2.ShareUrlApi;

public class SingleUrlPresenter extends BasePresenter<SingleUrlContract.SingleUrlView> implements SingleUrlContract.SingleUrlPresenter {

    private ShareUrlApi model;

    public SingleUrlPresenter(SingleUrlContract.SingleUrlView view) {
        super(view);
        this.model = new ShareUrlApi();
    }

    @Override
    public void loadSingleUrl(String params) {
        subscriptions.a(model.getSingleUrl(params)
                .d(rx.f.e.e())
                .a(rx.a.b.a_2.a())
                .b(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((SingleUrlBean) obj);
                    }

                    public void handleBean(SingleUrlBean bean) {
                        view.showSingleUrl(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
