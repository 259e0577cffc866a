package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.api2.ProfitApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.GetProfitBean;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.contract.ProfitContract;

public class ProfitPresenter extends BasePresenter<ProfitContract.ProfitView>
        implements ProfitContract.ProfitPresenter {
    ProfitApi model = new ProfitApi();

    public ProfitPresenter(ProfitContract.ProfitView mView) {
        super(mView);
    }

    @Override
    public void initSubscriptions() {
        subscriptions.a(model.getProfit()
                .d(rx.f.e.e())
                .a(rx.a.b.a.a())
                .b(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((GetProfitBean) o);
                    }

                    public void handleBean(GetProfitBean result) {
                        view.showProfit(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void applyCash() {
        subscriptions.a(model.getCashStatus()
                .d(rx.f.e.e())
                .a(rx.a.b.a.a())
                .b(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((IsAppyCashBean) o);
                    }

                    public void handleBean(IsAppyCashBean result) {
                        view.showApplyCashStatus(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadProfitPage(int currentPage) {
        subscriptions.a(model.getProfitByType(currentPage)
                .d(rx.f.e.e())
                .a(rx.a.b.a.a())
                .b(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((GetProfitBean) o);
                    }

                    public void handleBean(GetProfitBean result) {
                        view.showProfitDetail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
