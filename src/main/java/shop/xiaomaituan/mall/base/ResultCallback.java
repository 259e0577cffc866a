/*
 * Receives each request result through onNext and a failure through onError.
 */
package shop.xiaomaituan.mall.base;

/**
 * 请求结果回调
 */
public interface ResultCallback<T> {

    void onNext(T t);

    void onError(Throwable e);
}
