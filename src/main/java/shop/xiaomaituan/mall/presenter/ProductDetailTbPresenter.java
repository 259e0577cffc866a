package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.TaobaoProductApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.contract.TbProductDetailContract;

/**
 * 淘宝商品详情
 */
public class ProductDetailTbPresenter extends BasePresenter<TbProductDetailContract.TbProductDetailView>
        implements TbProductDetailContract.TbProductDetailPresenter {

    private TaobaoProductApi model = new TaobaoProductApi();

    public ProductDetailTbPresenter(TbProductDetailContract.TbProductDetailView mView) {
        super(mView);
    }

    @Override
    public void loadTbProductDetail(HashMap<String, String> map) {
        subscriptions.add(model.getTaobaoProductDetail(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((ProductDetailTbBean) o);
                    }

                    public void handleBean(ProductDetailTbBean result) {
                        view.showTbProductDetail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTbProductShare(HashMap<String, String> map) {
        subscriptions.add(model.getTaobaoProductShare(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((ProductShareBean) o);
                    }

                    public void handleBean(ProductShareBean result) {
                        view.showTbProductShare(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
