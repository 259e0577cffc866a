/*
 * Used as the subscriber for requests, so presenters get results and errors through a
 * ResultCallback. Failed results still reach the callback after the toast, and the callback
 * decides what to do with them. With a null callback, every event does nothing apart from the
 * toast.
 */
package shop.xiaomaituan.mall.base;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import rx.Subscriber;

/**
 * 把请求结果和错误交给 ResultCallback；失败的结果（retFlag 不是 "1"）先提示服务器的 retMsg
 */
public class ResultSubscriber<T> extends Subscriber<T> {

    private ResultCallback<T> callback;
    private Context context;
    private String msg;

    public ResultSubscriber(ResultCallback<T> callback, Context context, String msg) {
        this.callback = callback;
        this.context = context;
        this.msg = msg;
    }

    /**
     * Completion is ignored; callers learn the outcome only through onNext or onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        // The toast is skipped for results that are not a BaseBean and when retMsg is null or
        // empty. For example, retFlag "0" with retMsg "" shows nothing but still reaches the
        // callback.
        if (t instanceof BaseBean && !"1".equals(((BaseBean) t).getRetFlag())
                && !TextUtils.isEmpty(((BaseBean) t).getRetMsg())) {
            ToastUtils.showShort(((BaseBean) t).getRetMsg());
        }
        if (callback != null) {
            callback.onNext(t);
        }
    }
}
