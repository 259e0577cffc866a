package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.api2.ProductListApi;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.contract.AllProductsContract;

/**
 * 商品列表
 *
 */
public class ProductListPresenter extends BasePresenter<AllProductsContract.AllProductsView>
        implements AllProductsContract.AllProductsPresenter {
    ProductListApi model = new ProductListApi();

    public ProductListPresenter(AllProductsContract.AllProductsView mView) {
        super(mView);
    }

    @Override
    public void loadAllProducts(HashMap<String, String> map) {
        subscriptions.add(model.getProductTop(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((AllProductsBean) o);
                    }

                    public void handleBean(AllProductsBean result) {
                        view.showAllProducts(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadCommon(HashMap<String, String> map) {
        subscriptions.add(model.getProductFilter(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleBean((CommonBean) o);
                    }

                    public void handleBean(CommonBean result) {
                        view.showCommon(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }
}
