/*
 * Lifecycle hooks a screen calls to give a presenter its context and later to release it.
 */
package shop.xiaomaituan.mall.base;

import android.content.Context;

/**
 * 所有 Contract.XxxPresenter 的父接口
 */
public interface Presenter {

    void attach(Context context);

    void detach();
}
