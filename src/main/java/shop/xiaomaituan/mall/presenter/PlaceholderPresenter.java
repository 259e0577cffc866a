package shop.xiaomaituan.mall.presenter;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.contract.EmptyContract2;
import shop.xiaomaituan.mall.api2.EmptyRequest;

public class PlaceholderPresenter extends BasePresenter<EmptyContract2.EmptyView> implements EmptyContract2.EmptyPresenter {

    private EmptyRequest model;

    public PlaceholderPresenter(EmptyContract2.EmptyView view) {
        super(view);
        this.model = new EmptyRequest();
    }
}
