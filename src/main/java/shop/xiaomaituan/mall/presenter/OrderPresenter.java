package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.MyOrderApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.MyOrderBean;
import shop.xiaomaituan.mall.contract.MyOrderContract;

public class OrderPresenter extends BasePresenter<MyOrderContract.MyOrderView>
        implements MyOrderContract.MyOrderPresenter {
    MyOrderApi model = new MyOrderApi();

    public OrderPresenter(MyOrderContract.MyOrderView mView) {
        super(mView);
    }

    @Override
    public void loadMyOrders(HashMap<String, String> map) {
        subscriptions.a(model.getOrderList(map)
                .d(rx.f.e.e())
                .a(rx.a.b.a.a())
                .b(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((MyOrderBean) o);
                    }

                    public void handleBean(MyOrderBean result) {
                        view.showMyOrders(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void cancelOrder(HashMap<String, String> map) {
        subscriptions.a(model.getOrderDetail(map)
                .d(rx.f.e.e())
                .a(rx.a.b.a.a())
                .b(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((MyOrderBean) o);
                    }

                    public void handleBean(MyOrderBean result) {
                        view.showMyOrders(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void confirmOrder(HashMap<String, String> map) {
        subscriptions.a(model.getOrderStatus(map)
                .d(rx.f.e.e())
                .a(rx.a.b.a.a())
                .b(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((MyOrderBean) o);
                    }

                    public void handleBean(MyOrderBean result) {
                        view.showMyOrders(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
