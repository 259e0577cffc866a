/*
 * Sends the requests behind a settings view: reading settings, uploading a head picture, the
 * bindWechat, syncWechatProfile and unbindWechat calls, logout and logoffAccount. Each of the
 * seven methods makes one SettingsApi call, runs it on the IO scheduler, delivers on the Android
 * main thread, wraps the callbacks in a ResultSubscriber given the inherited context, and adds the
 * subscription to the inherited subscriptions collection. Successes go to one show method per
 * action, while every error goes to the shared getError. Nothing here orders the calls or stops
 * two from running at once.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GetSettingBean;
import shop.xiaomaituan.mall.bean.callback.UpdateHeadFaceBean;
import shop.xiaomaituan.mall.api2.SettingsApi;
import shop.xiaomaituan.mall.contract.SettingContract;

public class SettingPresenter extends BasePresenter<SettingContract.SettingView> implements SettingContract.SettingPresenter {
    /**
     * Built once in the constructor and used by all seven methods.
     */
    SettingsApi model;

    public SettingPresenter(SettingContract.SettingView view) {
        super(view);
        model = new SettingsApi();
    }

    @Override
    public void loadSettings() {
        // Takes no parameters; the GetSettingBean is handed to showSetting unchanged.
        subscriptions.add(model.getSetting()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast relies on getSetting emitting a GetSettingBean; any other type
                        // throws ClassCastException.
                        handleBean((GetSettingBean) t);
                    }

                    public void handleBean(GetSettingBean bean) {
                        ((SettingContract.SettingView)view).showSetting(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((SettingContract.SettingView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void uploadHeadFace(HashMap<String, okhttp3.RequestBody> map) {
        // The map holds okhttp3 RequestBody values rather than strings, so the caller must build
        // each body, including any file content, before calling; this method only forwards the
        // map.
        subscriptions.add(model.uploadHeadFace(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The cast relies on uploadHeadFace emitting an UpdateHeadFaceBean.
                        handleBean((UpdateHeadFaceBean) t);
                    }

                    public void handleBean(UpdateHeadFaceBean bean) {
                        ((SettingContract.SettingView)view).showHeadFaceResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((SettingContract.SettingView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void bindWechat(HashMap<String, String> map) {
        // The map built by the caller goes to bindWechat as given, with no keys added or checked
        // here.
        subscriptions.add(model.bindWechat(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleBean((CommonBean) t);
                    }

                    public void handleBean(CommonBean bean) {
                        ((SettingContract.SettingView)view).showBindWechatResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((SettingContract.SettingView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void syncWechatProfile(HashMap<String, String> map) {
        // Same pattern as bindWechat; the result goes to its own show method, so the view can tell
        // a sync from a bind.
        subscriptions.add(model.syncWechatProfile(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleBean((CommonBean) t);
                    }

                    public void handleBean(CommonBean bean) {
                        ((SettingContract.SettingView)view).showWechatSyncResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((SettingContract.SettingView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void unbindWechat() {
        // No parameters are sent; the request carries only what SettingsApi itself supplies.
        subscriptions.add(model.unbindWechat()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleBean((CommonBean) t);
                    }

                    public void handleBean(CommonBean bean) {
                        ((SettingContract.SettingView)view).showUnbindWechatResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((SettingContract.SettingView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void logout() {
        // Only the server's answer reaches showLogoutResult; this method clears no local state, so
        // that is left to the view.
        subscriptions.add(model.logout()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleBean((CommonBean) t);
                    }

                    public void handleBean(CommonBean bean) {
                        ((SettingContract.SettingView)view).showLogoutResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((SettingContract.SettingView)view).getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void logoffAccount() {
        // Like logout, only the CommonBean answer is passed on, here to showLogoffResult.
        subscriptions.add(model.logoffAccount()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleBean((CommonBean) t);
                    }

                    public void handleBean(CommonBean bean) {
                        ((SettingContract.SettingView)view).showLogoffResult(bean);
                    }

                    // Errors from all seven actions land in the same getError, so the view cannot
                    // tell from this call which action failed.
                    @Override
                    public void onError(Throwable e) {
                        ((SettingContract.SettingView)view).getError(e);
                    }
                }, context, "")));
    }
}
