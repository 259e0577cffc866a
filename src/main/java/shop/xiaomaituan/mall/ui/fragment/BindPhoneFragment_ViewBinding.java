/*
 * Looks up five views (an ImageView, two EditTexts and two TextViews) in an inflated layout,
 * stores them in a BindPhoneFragment's fields, and clears them again on unbind. The constructor is
 * run on the UI thread with the fragment's root view, and unbind may follow only once.
 */
package shop.xiaomaituan.mall.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.xiaomaituan.mall.R;

public class BindPhoneFragment_ViewBinding<T extends BindPhoneFragment> implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public BindPhoneFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from source or has the
        // wrong view type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_bindphone_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_bindphone_code, "field 'etCode'", EditText.class);
        target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_bindphone_getcode, "field 'tvGetcode'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_bindphone_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches here with target null and fails instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetcode = null;
        target.tvCommit = null;

        this.target = null;
    }
}
