/*
 * Serves a TypeInfoView with two unrelated requests through one HomeApi. loadTaobaoTypes fetches a
 * GetTypeBean for a numeric id, and checkVersion sends a parameter map and receives an AboutBean.
 * Both run on the Rx IO scheduler, deliver on the Android main thread and are added to the
 * inherited subscriptions. Results go to showTypeInfo and showVersionCheck, and errors from both
 * go to view.getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.HomeApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.contract.TypeInfoContract;

public class TaobaoTabPresenter extends BasePresenter<TypeInfoContract.TypeInfoView>
        implements TypeInfoContract.TypeInfoPresenter {
    /**
     * Created in the constructor and shared by both requests.
     */
    private HomeApi model;

    public TaobaoTabPresenter(TypeInfoContract.TypeInfoView view) {
        super(view);
        model = new HomeApi();
    }

    @Override
    public void loadTaobaoTypes(int id) {
        subscriptions.add(
                model.getTaobaoTypes(id)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<GetTypeBean>() {
                                    @Override
                                    public void onNext(GetTypeBean ShopHomeBean) {
                                        handleTypeInfo(ShopHomeBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    @Override
    public void checkVersion(HashMap<String, String> map) {
        subscriptions.add(
                model.checkVersion(map)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultSubscriber(
                                new ResultCallback<AboutBean>() {
                                    @Override
                                    public void onNext(AboutBean ShopHomeBean) {
                                        handleAbout(ShopHomeBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.getError(e);
                                    }
                                }, context, "")));
    }

    /**
     * Forwards the type record exactly as onNext received it.
     */
    private void handleTypeInfo(GetTypeBean typeBean) {
        view.showTypeInfo(typeBean);
    }

    private void handleAbout(AboutBean aboutBean) {
        view.showVersionCheck(aboutBean);
    }
}
