/*
 * Fetches group return data through GroupApi off the main thread and passes either the parsed bean
 * or the error to the view, tracking each request in the inherited subscriptions collection.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.GroupReturnBean;
import shop.xiaomaituan.mall.api2.GroupApi;
import shop.xiaomaituan.mall.contract.GroupReturnContract;

public class GroupPresenterImpl extends BasePresenter<GroupReturnContract.GroupReturnView>
        implements GroupReturnContract.GroupReturnPresenter {

    GroupApi model;

    public GroupPresenterImpl(GroupReturnContract.GroupReturnView view) {
        super(view);
        model = new GroupApi();
    }

    @Override
    public void loadGroupReturn(HashMap<String, String> options) {
        // The call runs on the io scheduler and its results are delivered on the Android main
        // thread, so the view callbacks below can update the UI directly.
        subscriptions.add(model
                .getGroupReturn(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The cast expects getGroupReturn to emit a GroupReturnBean.
                        GroupReturnBean bean = (GroupReturnBean) data;
                        view.showGroupReturn(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getError(throwable);
                    }
                }, context, "")));
    }
}
