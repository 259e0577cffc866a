/*
 * Feeds a share view from a CommunityRequest model. It loads community and marketing post lists,
 * replacement content, sid and rid values, and three kinds of product-share data, and it can also
 * record a community share. Every method uses the same pipeline: the model returns an Observable,
 * which is subscribed on the RxJava io scheduler and observed on the Android main thread. The
 * Observable is wrapped in a ResultSubscriber with the inherited context, and the subscription is
 * added to the shared subscriptions collection. Each success casts the emitted object to its bean
 * type and calls one view method; every failure goes to view.getError.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseBean;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommunityBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.ReplaceContentBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.contract.ShareContract;
import shop.xiaomaituan.mall.api2.CommunityRequest;

public class CommunityPresenter extends BasePresenter<ShareContract.ShareView> implements ShareContract.SharePresenter {

    /**
     * One CommunityRequest, built in the constructor and used by all eight methods.
     */
    private CommunityRequest model;

    public CommunityPresenter(ShareContract.ShareView view) {
        super(view);
        this.model = new CommunityRequest();
    }

    @Override
    public void loadCommunityList(HashMap<String, String> params) {
        // The params map is forwarded untouched; any paging or filter keys are interpreted by the
        // model.
        subscriptions.add(model.fetchCommunityPosts(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // The raw ResultCallback means onNext gets Object, so the cast assumes
                        // fetchCommunityPosts emits a CommunityBean.
                        handleBean((CommunityBean) obj);
                    }

                    public void handleBean(CommunityBean bean) {
                        // Runs on the main thread because of observeOn, so the view can update
                        // widgets directly.
                        view.showCommunityList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every method in this class reports errors to the same view.getError, so
                        // the view cannot tell from the call alone which request failed.
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadMarketingList(HashMap<String, String> params) {
        // Uses the same CommunityBean type as the community list but renders through
        // showMarketingList, so the view can tell the two results apart.
        subscriptions.add(model.fetchMarketingList(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((CommunityBean) obj);
                    }

                    public void handleBean(CommunityBean bean) {
                        view.showMarketingList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadReplaceContent(HashMap<String, String> params) {
        // The result is passed to showReplaceContent as a ReplaceContentBean.
        subscriptions.add(model.fetchReplaceContent(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((ReplaceContentBean) obj);
                    }

                    public void handleBean(ReplaceContentBean bean) {
                        view.showReplaceContent(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadTaobaoSidAndRid(HashMap<String, String> params) {
        // Yields a TaobaoSidAndRidBean, which is passed to view.showSidAndRid.
        subscriptions.add(model.fetchTaobaoSidRid(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((TaobaoSidAndRidBean) obj);
                    }

                    public void handleBean(TaobaoSidAndRidBean bean) {
                        view.showSidAndRid(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadJdShare(HashMap<String, String> params) {
        // The three share loaders here and below all produce a ProductShareBean and differ only in
        // the model call and the view method they feed. The view therefore tells the source apart
        // by which callback fires.
        subscriptions.add(model.fetchJdShare(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((ProductShareBean) obj);
                    }

                    public void handleBean(ProductShareBean bean) {
                        view.showJdShare(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadPddShare(HashMap<String, String> params) {
        // Same shape as loadJdShare, with fetchPddShare feeding showPddShare.
        subscriptions.add(model.fetchPddShare(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((ProductShareBean) obj);
                    }

                    public void handleBean(ProductShareBean bean) {
                        view.showPddShare(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadProductShare(HashMap<String, String> params) {
        // The general product share also yields a ProductShareBean, shown through
        // showProductShare.
        subscriptions.add(model.fetchProductShare(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((ProductShareBean) obj);
                    }

                    public void handleBean(ProductShareBean bean) {
                        view.showProductShare(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void recordCommunityShare(HashMap<String, String> params) {
        // From the view's side this call needs no follow-up: a successful reply is cast to
        // BaseBean and then dropped, so only failures reach the view.
        subscriptions.add(model.recordCommunityShare(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleBean((BaseBean) obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }

                    public void handleBean(BaseBean bean) {
                        // the result is not shown; only errors reach the view
                    }
                }, context, "")));
    }
}
