/*
 * Gives fragments a common lifecycle. onCreate creates the presenter through setPresenter and
 * attaches it to the host activity. onCreateView inflates getLayoutId and binds views with
 * ButterKnife, then onViewCreated calls initDate once for each view created. onDestroy detaches
 * the presenter, which cancels its requests, and unbinds the views. Subclasses supply the three
 * abstract methods and the BaseView methods not implemented here.
 */
package shop.xiaomaituan.mall.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import shop.xiaomaituan.mall.bean.callback.CommonBean;

/**
 * Fragment 基类: 布局 getLayoutId(), presenter 由 setPresenter() 创建, 视图创建后调用 initDate()
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment implements BaseView {

    /**
     * Null when setPresenter returns null; every use in this class checks for that.
     */
    protected P presenter;
    private Unbinder baseUnbinder;
    /**
     * Set for each new view, so initDate runs once per onCreateView and only after any subclass
     * override of onCreateView has returned.
     */
    private boolean initPending;

    public abstract int getLayoutId();

    public abstract P setPresenter();

    public abstract void initDate();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = setPresenter();
        if (presenter != null) {
            presenter.attach(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        baseUnbinder = ButterKnife.bind(this, view);
        initPending = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 子类 onCreateView 执行完之后再初始化
        if (initPending) {
            initPending = false;
            initDate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's subscriptions, so responses that arrive after
        // destruction are not delivered to this fragment.
        if (presenter != null) {
            presenter.detach();
        }
        if (baseUnbinder != null) {
            baseUnbinder.unbind();
            baseUnbinder = null;
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * retFlag 为 "1" 时提示 successMsg, 否则提示 retMsg
     */
    public boolean checkResult(CommonBean bean, String successMsg) {
        // Returns false for a null bean and for a failed flag. For null nothing is shown; for a
        // failure the server's retMsg is shown.
        if (bean != null && "1".equals(bean.getRetFlag())) {
            ToastUtils.showShort(successMsg);
            return true;
        }
        if (bean != null) {
            ToastUtils.showShort(bean.getRetMsg());
        }
        return false;
    }
}
