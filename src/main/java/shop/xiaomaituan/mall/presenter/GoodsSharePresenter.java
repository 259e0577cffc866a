/*
 * Handles goods sharing and selection through a GoodsApi model. Two methods, recordShare and
 * reportShareClick, only notify the server: their CommonBean replies are discarded and only errors
 * reach the view. The other three change or fetch data that the view shows: setting a good's
 * collected status, loading a share picture and loading the selected goods. All five run on the io
 * scheduler, return on the Android main thread and keep their subscription in the inherited
 * subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GoodSelectedBean;
import shop.xiaomaituan.mall.bean.callback.GoodSharePicBean;
import shop.xiaomaituan.mall.contract.GoodSelectContract;
import shop.xiaomaituan.mall.api2.GoodsApi;

public class GoodsSharePresenter extends BasePresenter<GoodSelectContract.GoodSelectView> implements GoodSelectContract.GoodSelectPresenter {

    /**
     * Created in the constructor and shared by all five calls.
     */
    private GoodsApi model;

    public GoodsSharePresenter(GoodSelectContract.GoodSelectView view) {
        super(view);
        this.model = new GoodsApi();
    }

    @Override
    public void recordShare(HashMap<String, String> params) {
        // params goes straight to addShareRecord; the view learns of success only because no
        // getError call arrives.
        subscriptions.add(model.addShareRecord(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // The cast is needed because the raw callback passes Object; handleBean
                        // then ignores the bean.
                        handleBean((CommonBean) obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }

                    public void handleBean(CommonBean bean) {
                        // the result is not shown; only errors reach the view
                    }
                }, context, "")));
    }

    @Override
    public void reportShareClick(HashMap<String, String> params) {
        // Same notify-only shape as recordShare, calling countShareClick instead.
        subscriptions.add(model.countShareClick(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((CommonBean) obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed click report reaches the view exactly like a failed data load.
                        view.getError(e);
                    }

                    public void handleBean(CommonBean bean) {
                        // the result is not shown; only errors reach the view
                    }
                }, context, "")));
    }

    @Override
    public void toggleGoodCollected(HashMap<String, String> params) {
        // No collected state is kept in this presenter; the params decide what setGoodCollected
        // does, and its CommonBean reply goes to showGoodCommon.
        subscriptions.add(model.setGoodCollected(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((CommonBean) obj);
                    }

                    public void handleBean(CommonBean bean) {
                        view.showGoodCommon(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadGoodSharePic(HashMap<String, String> params) {
        // Returns a GoodSharePicBean, which is passed to view.showGoodSharePic.
        subscriptions.add(model.getGoodSharePic(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((GoodSharePicBean) obj);
                    }

                    public void handleBean(GoodSharePicBean bean) {
                        view.showGoodSharePic(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadGoodSelect(HashMap<String, String> params) {
        // Returns a GoodSelectedBean, which is passed to view.showGoodSelected; as with every
        // method here, errors go to view.getError.
        subscriptions.add(model.getGoodSelected(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((GoodSelectedBean) obj);
                    }

                    public void handleBean(GoodSelectedBean bean) {
                        view.showGoodSelected(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
