/*
 * Requests share information for a product and records that a share happened, both through
 * ProductShareApi. loadShareLink sends its ProductShareBean to view.showShare. recordShare
 * consumes its CommonBean without touching the view, so only failures of the record call reach the
 * user. Both run on RxJava's IO scheduler, observe on the Android main thread and store their
 * Subscription in the inherited subscriptions field.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.ProductShareApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.contract.ProductShareContract;

/**
 * 获取分享信息
 *
 */
public class ProductSharePresenter extends BasePresenter<ProductShareContract.ProductShareView>
        implements ProductShareContract.ProductSharePresenter {
    /**
     * Built once with the presenter and used by both methods.
     */
    private ProductShareApi model = new ProductShareApi();

    public ProductSharePresenter(ProductShareContract.ProductShareView mView) {
        super(mView);
    }

    @Override
    public void loadShareLink(HashMap<String, String> map) {
        subscriptions.add(model.getShareInfo(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getShareInfo emits a ProductShareBean.
                        handleBean((ProductShareBean) o);
                    }

                    public void handleBean(ProductShareBean result) {
                        view.showShare(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void recordShare(HashMap<String, String> map) {
        // Independent of loadShareLink; nothing here forces the share info to load before the
        // record is added.
        subscriptions.add(model.addShareRecord(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((CommonBean) o);
                    }

                    // the result is not passed on to the view
                    public void handleBean(CommonBean result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only visible outcome of recordShare: an error is passed to
                        // view.getError.
                        view.getError(e);
                    }
                }, context, "")));
    }
}
