/*
 * Keeps a screen's view and a context, and collects the screen's request subscriptions so detach
 * can cancel them all at once. The constructor takes the activity itself, a fragment's activity
 * or, as a fallback, the application context. attach later replaces that choice.
 */
package shop.xiaomaituan.mall.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import rx.subscriptions.CompositeSubscription;
import shop.xiaomaituan.mall.SealsApplication;

/**
 * Presenter 基类: 持有 view、context 和本页面的请求订阅
 */
public class BasePresenter<V> implements Presenter {

    protected V view;
    protected Context context;
    /**
     * Subscriptions added here are unsubscribed by detach. Clearing keeps the composite usable, so
     * it can still accept new subscriptions afterwards.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public BasePresenter(V view) {
        this.view = view;
        // A fragment that has no activity yet, or any other kind of view, falls back to the
        // application context.
        if (view instanceof Activity) {
            context = (Context) view;
        } else if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            context = ((Fragment) view).getActivity();
        } else {
            context = SealsApplication.getAppContext();
        }
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }

    /** 页面销毁时取消未完成的请求 */
    @Override
    public void detach() {
        subscriptions.clear();
    }
}
