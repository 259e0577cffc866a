package shop.xiaomaituan.mall.base;

import android.content.Context;

import rx.Subscriber;

/**
 * 把请求结果和错误交给 ResultCallback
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
        if (callback != null) {
            callback.onNext(t);
        }
    }
}
