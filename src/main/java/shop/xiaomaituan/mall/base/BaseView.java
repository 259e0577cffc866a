/*
 * Callbacks every screen provides, so presenters can show messages, a progress dialog and errors.
 */
package shop.xiaomaituan.mall.base;

/**
 * 所有 Contract.XxxView 的父接口
 */
public interface BaseView {

    void showMsg(String msg);

    void startProgressDialog(String msg);

    void hidingProgressDialog();

    void getError(Throwable e);
}
