/*
 * Connects a placeholder view to the shared presenter base and builds an EmptyRequest model; it
 * declares no request methods of its own.
 */
package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.contract.PlaceholderContract;
import shop.xiaomaituan.mall.api2.EmptyRequest;

public class PlaceholderPresenter extends BasePresenter<PlaceholderContract.EmptyView> implements PlaceholderContract.EmptyPresenter {

    private EmptyRequest model;

    public PlaceholderPresenter(PlaceholderContract.EmptyView view) {
        super(view);
        this.model = new EmptyRequest();
    }
}
