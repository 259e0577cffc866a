/*
 * Loads earnings figures and withdrawal status through ProfitApi and shows them on ProfitView.
 * loadProfit and loadProfitPage both produce GetProfitBean but report to different view methods,
 * showProfit and showProfitDetail, so the view can keep them apart. applyCash only queries
 * getCashStatus and shows the resulting IsAppyCashBean. Each request runs on RxJava's IO
 * scheduler, observes on the Android main thread and adds its Subscription to the inherited
 * subscriptions field.
 */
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
    /**
     * Package-private and shared by all three requests.
     */
    ProfitApi model = new ProfitApi();

    public ProfitPresenter(ProfitContract.ProfitView mView) {
        super(mView);
    }

    @Override
    public void loadProfit() {
        subscriptions.add(model.getProfit()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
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
        // Sends no parameters; it only queries getCashStatus and passes the IsAppyCashBean to
        // showApplyCashStatus.
        subscriptions.add(model.getCashStatus()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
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
        // currentPage goes straight to getProfitByType; this presenter does no range check, so
        // page numbering is whatever the API expects.
        subscriptions.add(model.getProfitByType(currentPage)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((GetProfitBean) o);
                    }

                    public void handleBean(GetProfitBean result) {
                        // Page results go to showProfitDetail, kept apart from the summary that
                        // loadProfit sends to showProfit.
                        view.showProfitDetail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
