/*
 * Fetches member data for a MemberView through a MemberApi created in the constructor. Both load
 * methods run their request on the IO scheduler, deliver on the Android main thread, add the
 * subscription to the inherited subscriptions collection, and pass either the typed bean to a show
 * method or the error to getError. loadMember forwards a map built by the caller, while
 * loadMemberInfo takes no parameters.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.MemberBean;
import shop.xiaomaituan.mall.bean.callback.MemberInfoBean;
import shop.xiaomaituan.mall.api2.MemberApi;
import shop.xiaomaituan.mall.contract.MemberContract;

public class MemberPresenter extends BasePresenter<MemberContract.MemberView> implements MemberContract.MemberPresenter {
    /**
     * Package-private and shared by both loads.
     */
    MemberApi model;

    public MemberPresenter(MemberContract.MemberView view) {
        super(view);
        model = new MemberApi();
    }

    @Override
    public void loadMember(HashMap<String, String> map) {
        // The map is passed to getMember as given; nothing here adds or checks keys.
        subscriptions.add(model.getMember(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast relies on getMember emitting a MemberBean.
                        handleBean((MemberBean) t);
                    }

                    public void handleBean(MemberBean bean) {
                        ((MemberContract.MemberView)view).showMember(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((MemberContract.MemberView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadMemberInfo() {
        // Takes no arguments, so the request carries only what MemberApi itself supplies.
        subscriptions.add(model.getMemberInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast relies on getMemberInfo emitting a MemberInfoBean.
                        handleBean((MemberInfoBean) t);
                    }

                    public void handleBean(MemberInfoBean bean) {
                        ((MemberContract.MemberView)view).showMemberInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((MemberContract.MemberView)view).getError(e);
                    }
                }, context, "")));
    }
}
